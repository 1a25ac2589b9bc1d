/*
 * Connects OrderStatusViewHolder to its layout. The constructor looks up each view by id and
 * stores it in the holder's field. It gives the six clickable views a debouncing listener that
 * calls the matching handler on the holder, and keeps each of those views in a field of its own.
 * unbind uses those saved views to detach the listeners, then clears the holder's fields and drops
 * the target. unbind works once, and a second call throws IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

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

/**
 * T lets this binding serve OrderStatusViewHolder or any subclass of it.
 */
public class OrderStatusViewHolder_ViewBinding<T extends OrderStatusViewHolder> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131493171;

  private View view2131493490;

  private View view2131493445;

  private View view2131493472;

  private View view2131493467;

  private View view2131493126;

  @UiThread
  public OrderStatusViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The description string names the field in that error.
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // ll_top is both a field and a click target. It is found once as a plain View, cast for the
    // field and saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClickForLlTop'");
    target.mLlTop = Utils.castView(view, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view2131493171 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlTop();
      }
    });
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_price, "field 'mTv_other_price' and method 'onClickGopayOtherPrice'");
    target.mTv_other_price = Utils.castView(view, R.id.tv_other_price, "field 'mTv_other_price'", TextView.class);
    view2131493490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGopayOtherPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'mTvFirst' and method 'onClickForTvFirst'");
    target.mTvFirst = Utils.castView(view, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    view2131493445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvFirst();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mid, "field 'mTvMid' and method 'onClickForTvMid'");
    target.mTvMid = Utils.castView(view, R.id.tv_mid, "field 'mTvMid'", TextView.class);
    view2131493472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvMid();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'mTvLast' and method 'onClickForTvLast'");
    target.mTvLast = Utils.castView(view, R.id.tv_last, "field 'mTvLast'", TextView.class);
    view2131493467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvLast();
      }
    });
    // ll_bottom has no click handler, so no reference to it is kept for unbind.
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickForLlBack'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131493126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlBack();
      }
    });
    target.tv_product_sum = Utils.findRequiredViewAsType(source, R.id.tv_product_sum, "field 'tv_product_sum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second call fail loudly
    // instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvHomeName = null;
    target.mTvStatus = null;
    target.mLlTop = null;
    target.mIvProduct = null;
    target.mTvDesc = null;
    target.mTvProductType = null;
    target.mTvPrice = null;
    target.mTvNumber = null;
    target.mTvTotal = null;
    target.mTv_other_price = null;
    target.mTvFirst = null;
    target.mTvMid = null;
    target.mTvLast = null;
    target.mLlBottom = null;
    target.ll_back = null;
    target.tv_product_sum = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to target.
    view2131493171.setOnClickListener(null);
    view2131493171 = null;
    view2131493490.setOnClickListener(null);
    view2131493490 = null;
    view2131493445.setOnClickListener(null);
    view2131493445 = null;
    view2131493472.setOnClickListener(null);
    view2131493472 = null;
    view2131493467.setOnClickListener(null);
    view2131493467 = null;
    view2131493126.setOnClickListener(null);
    view2131493126 = null;

    // Dropping target last is what arms the guard at the top of unbind.
    this.target = null;
  }
}
