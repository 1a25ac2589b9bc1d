/*
 * Attaches a UserEvaluateActivity's LayoutTop, RecyclerView and empty-state TextView by id and
 * type, and nulls them in unbind, which must run once after construction. No listeners are set.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserEvaluateActivity_ViewBinding<T extends UserEvaluateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserEvaluateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException quoting the field text,
    // so layout and fields must stay in step.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mRecyEvaluate = Utils.findRequiredViewAsType(source, R.id.recy_evaluate, "field 'mRecyEvaluate'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mRecyEvaluate = null;
    target.tvEmpty = null;

    // With target null, a repeated unbind throws instead of silently passing.
    this.target = null;
  }
}
