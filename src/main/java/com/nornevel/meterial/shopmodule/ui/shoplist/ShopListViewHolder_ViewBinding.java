/*
 * Wires a ShopListViewHolder to its row layout. The constructor finds each required child view by
 * id, casts it to the field's type and stores it on the target. It also attaches a debounced click
 * listener to the goods container that calls onClickForLlGoods. unbind reverses this by nulling
 * the fields and removing that listener, and it may succeed only once.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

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

public class ShopListViewHolder_ViewBinding<T extends ShopListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View llGoodsView;

  @UiThread
  public ShopListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'mTvDecs'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    // Looked up untyped first because this one view serves both the mLlGoods field and the click
    // listener. The description string names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'mLlGoods' and method 'onClickForLlGoods'");
    target.mLlGoods = Utils.castView(view, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlGoods();
      }
    });
    target.mTvsg = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'mTvsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvProduct = null;
    target.mTvDecs = null;
    target.mTvPosition = null;
    target.mTvPrice = null;
    target.mTvAverage = null;
    target.mLlGoods = null;
    target.mTvsg = null;

    // The listener is removed before the reference is dropped, so later taps on the container no
    // longer reach the holder.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;

    // Cleared last, which marks this binding as spent for the check above.
    this.target = null;
  }
}
