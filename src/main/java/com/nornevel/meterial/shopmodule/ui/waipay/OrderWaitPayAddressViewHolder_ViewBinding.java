/*
 * Binds an OrderWaitPayAddressViewHolder to six views: the name, phone, position and add-address
 * texts, an arrow image and the address block. Each is looked up by id and cast, and a lookup
 * fails at once if the id is missing or the view has another type. No listeners are attached, so
 * unbind only clears the fields and the target. A second unbind throws IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class OrderWaitPayAddressViewHolder_ViewBinding<T extends OrderWaitPayAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderWaitPayAddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view cannot be found or cast.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    target.mIvArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'mIvArr'", ImageView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPosition = null;
    target.mTvAddAddress = null;
    target.mIvArr = null;
    target.mLlAddress = null;

    this.target = null;
  }
}
