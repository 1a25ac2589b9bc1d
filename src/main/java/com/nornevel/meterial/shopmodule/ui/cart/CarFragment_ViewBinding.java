/*
 * Binds CarFragment's view fields to the views in its layout and wires three of them to the
 * fragment's click handlers. The constructor looks up each view by id in source. Utils fails there
 * if a required view is missing or has the wrong type. The three clickable views are also kept in
 * private fields. unbind must be called once, after binding: it clears the fragment's fields and
 * the listeners, and a second call throws.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  protected T target;

  /**
   * These views carry click listeners, so they are kept here for unbind to detach them after the
   * fragment's fields are cleared.
   */
  private View view2131493298;

  private View view2131493056;

  private View view2131493484;

  @UiThread
  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_message = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClickForFlMessage'"), R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    view2131493298 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
    // finished dispatching, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForFlMessage();
      }
    });
    target.mtv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtv_title'", TextView.class);
    target.mIvAllCheck = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_all_check, "field 'mIvAllCheck' and method 'onClickForAllCheck'"), R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForAllCheck();
      }
    });
    target.mTvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'mTvAllCheck'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mTvNowBuy = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'mTvNowBuy' and method 'onClickForTvNowBuy'"), R.id.tv_now_buy, "field 'mTvNowBuy'", TextView.class);
    view2131493484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvNowBuy();
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNetView = Utils.findRequiredViewAsType(source, R.id.net_view_s, "field 'mNetView'", NetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of unbind, so this check rejects a second call before it
    // can dereference the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_message = null;
    target.mtv_title = null;
    target.mIvAllCheck = null;
    target.mTvAllCheck = null;
    target.mTvSum = null;
    target.mTvNowBuy = null;
    target.mLlRoot = null;
    target.mRecyclerView = null;
    target.mNetView = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view2131493298.setOnClickListener(null);
    view2131493298 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493484.setOnClickListener(null);
    view2131493484 = null;

    this.target = null;
  }
}
