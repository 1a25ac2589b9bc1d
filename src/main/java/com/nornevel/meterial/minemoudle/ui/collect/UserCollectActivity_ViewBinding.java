/*
 * Connects a UserCollectActivity's view fields to the views in its layout, and later releases
 * them. The constructor looks up each view in source, checks its type and stores it in the
 * activity. unbind nulls the same fields and then drops the target, so it must be called once,
 * after construction, and never again.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserCollectActivity_ViewBinding<T extends UserCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, throws IllegalStateException that quotes the
    // field text, so layout ids and field types must match.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mRecyCollect = Utils.findRequiredViewAsType(source, R.id.recy_collect, "field 'mRecyCollect'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mRecyCollect = null;
    target.mLlBottom = null;
    target.mTvChoose = null;
    target.mTvDelete = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
