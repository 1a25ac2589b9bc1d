/*
 * Binds the order-details header holder's views with ButterKnife. The constructor looks up six
 * views by id (one ImageView, one LinearLayout and four TextViews) and stores them in the holder's
 * fields, and unbind sets them back to null. Nothing here listens for clicks, so unbind only
 * clears fields, and it may run just once.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class OrderDetailsHeaderViewHolder_ViewBinding<T extends OrderDetailsHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every id must be present in source with the given type, or the lookup throws an error naming
   * the field concerned.
   */
  @UiThread
  public OrderDetailsHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvPostDate = Utils.findRequiredViewAsType(source, R.id.tv_post_date, "field 'mTvPostDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvDate = null;
    target.mLlBottom = null;
    target.mTvPost = null;
    target.mTvPostDate = null;

    this.target = null;
  }
}
