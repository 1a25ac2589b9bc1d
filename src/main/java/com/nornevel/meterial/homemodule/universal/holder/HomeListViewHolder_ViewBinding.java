/*
 * Connects HomeListViewHolder to its layout. Seven views are found by id and cast into the
 * holder's fields. The goods layout also gets a debounced click listener that calls
 * onClickForLlGoods. unbind nulls all seven fields, detaches that listener and clears the target,
 * so a second call throws.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomeListViewHolder_ViewBinding<T extends HomeListViewHolder> implements Unbinder {
  protected T target;

  private View ll_goodsView;

  @UiThread
  public HomeListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'mTvDecs'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    View view;
    // The goods layout is fetched once as a plain View, so one instance serves both the mLlGoods
    // field and the click listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'mLlGoods' and method 'onClickForLlGoods'");
    target.mLlGoods = Utils.castView(view, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    ll_goodsView = view;
    // Debounced listener, so rapid repeated taps do not all reach onClickForLlGoods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlGoods();
      }
    });
    target.mTvsg = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'mTvsg'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvProduct = null;
    target.mTvDecs = null;
    target.mTvPosition = null;
    target.mTvPrice = null;
    target.mTvAverage = null;
    target.mLlGoods = null;
    target.mTvsg = null;

    // Detaching the listener drops its captured reference to the target, so the view no longer
    // keeps the holder reachable.
    ll_goodsView.setOnClickListener(null);
    ll_goodsView = null;

    this.target = null;
  }
}
