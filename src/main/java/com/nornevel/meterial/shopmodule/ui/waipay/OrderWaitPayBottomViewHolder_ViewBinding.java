/*
 * Connects an OrderWaitPayBottomViewHolder to its row. Each of the cancel and pay views is found
 * once, cast into its field and given a debounced click listener that calls the matching handler.
 * The views are also kept here so unbind can clear both the fields and the listeners. unbind
 * throws if called a second time.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class OrderWaitPayBottomViewHolder_ViewBinding<T extends OrderWaitPayBottomViewHolder> implements Unbinder {
  protected T target;

  private View tvCancelView;

  private View tvPayView;

  @UiThread
  public OrderWaitPayBottomViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. The description names both for the
    // error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClickForTvCancel'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClickForTvPay'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast if this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvPay = null;

    // Listeners are removed before the stored views are dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
