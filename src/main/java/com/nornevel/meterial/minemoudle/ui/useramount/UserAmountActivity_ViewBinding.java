/*
 * Binds UserAmountActivity's view fields and recharge click to the views of an inflated layout.
 * The constructor looks up four required views by id, casting each to its field's type, and routes
 * clicks on the recharge row to onClickRecharge; unbind clears the fields, detaches that listener
 * and drops the target.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserAmountActivity_ViewBinding<T extends UserAmountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the recharge row.
   */
  private View view2131493148;

  @UiThread
  public UserAmountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.tvAmonut = Utils.findRequiredViewAsType(source, R.id.tv_amonut, "field 'tvAmonut'", TextView.class);
    target.mRecyPayrecord = Utils.findRequiredViewAsType(source, R.id.recy_payrecord, "field 'mRecyPayrecord'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClickRecharge'");
    view2131493148 = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens the recharge screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecharge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.tvAmonut = null;
    target.mRecyPayrecord = null;
    target.tvEmpty = null;

    view2131493148.setOnClickListener(null);
    view2131493148 = null;

    this.target = null;
  }
}
