/*
 * Puts the brand TextView of a list item into HomeBrandViewHolder's mTvBrand, and clears it again
 * on unbind().
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomeBrandViewHolder_ViewBinding<T extends HomeBrandViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBrandViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the item layout has no tv_brand or it is not a TextView.
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBrand = null;

    this.target = null;
  }
}
