/*
 * Binds seven views of GoodsEvaluateActivity from the source tree and routes clicks on tv_submit
 * to onClickForTvSubmit through a debouncing listener. unbind nulls those fields, removes the
 * click listener and clears target, so it works only once.
 */
package com.nornevel.meterial.shopmodule.ui.goodscomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class GoodsEvaluateActivity_ViewBinding<T extends GoodsEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit view so unbind can remove its listener.
   */
  private View view2131493518;

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
    target.mRecyEvaluate = Utils.findRequiredViewAsType(source, R.id.recy_evaluate, "field 'mRecyEvaluate'", RecyclerView.class);
    // One lookup serves both the tvSubmit field and the click binding, so the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickForTvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131493518 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSubmit();
      }
    });
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mLlRoots = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoots'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mVsBg = null;
    target.mRecyEvaluate = null;
    target.tvSubmit = null;
    target.mRlRoot = null;
    target.mLlRoots = null;
    target.llBottom = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131493518.setOnClickListener(null);
    view2131493518 = null;

    this.target = null;
  }
}
