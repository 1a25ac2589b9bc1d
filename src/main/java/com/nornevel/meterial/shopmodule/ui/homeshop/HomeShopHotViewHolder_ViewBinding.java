/*
 * Binds HomeShopHotViewHolder's seven views by id, failing on a missing or mistyped view, and
 * routes clicks on ll_goods through a debounced listener to onClickForLlGoods. unbind nulls the
 * fields, removes that listener, and throws if run a second time.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class HomeShopHotViewHolder_ViewBinding<T extends HomeShopHotViewHolder> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can clear the click listener after the holder's field is nulled.
   */
  private View mLlGoodsView;

  @UiThread
  public HomeShopHotViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'mTvDecs'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'mLlGoods' and method 'onClickForLlGoods'");
    target.mLlGoods = Utils.castView(view, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    mLlGoodsView = view;
    // Debounced like the activity's buttons, so a quick double tap posts one event rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlGoods();
      }
    });
    target.mLlHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'mLlHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvProduct = null;
    target.mTvDecs = null;
    target.mTvPosition = null;
    target.mTvPrice = null;
    target.mTvAverage = null;
    target.mLlGoods = null;
    target.mLlHot = null;

    mLlGoodsView.setOnClickListener(null);
    mLlGoodsView = null;

    this.target = null;
  }
}
