/*
 * Connects a ProductOrderAdapter to its tv_mid view. The constructor finds tv_mid under the source
 * view and installs a debouncing click listener that calls onClickForTvMid. unbind removes that
 * listener and drops both references.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class ProductOrderAdapter_ViewBinding<T extends ProductOrderAdapter> implements Unbinder {
  protected T target;

  private View tvMidView;

  @UiThread
  public ProductOrderAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mid, "method 'onClickForTvMid'");
    tvMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvMid();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvMidView.setOnClickListener(null);
    tvMidView = null;

    this.target = null;
  }
}
