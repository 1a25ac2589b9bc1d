/*
 * Connects an order header view holder to its views: the constructor finds a date text, a status
 * text and a status image under source and stores them on the target, and unbind later clears
 * those fields and drops the target.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class OrderWaitPayHeaderViewHolder_ViewBinding<T extends OrderWaitPayHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderWaitPayHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mTvStatus = null;
    target.mIvStatus = null;

    this.target = null;
  }
}
