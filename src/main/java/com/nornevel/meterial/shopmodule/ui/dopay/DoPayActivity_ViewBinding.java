/*
 * Binds views from the activity's layout to its fields and connects the four clickable views to
 * the activity's handler methods. The constructor looks up every view at once, and unbind undoes
 * both the field bindings and the listeners.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class DoPayActivity_ViewBinding<T extends DoPayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View llAmountView;

  private View llBankView;

  private View llPlatformView;

  private View tvPayView;

  @UiThread
  public DoPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the message names the field.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mIvAmount = Utils.findRequiredViewAsType(source, R.id.iv_amount, "field 'mIvAmount'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks the type
    // separately.
    view = Utils.findRequiredView(source, R.id.ll_amount, "field 'mLlAmount' and method 'onClickForLlAmount'");
    target.mLlAmount = Utils.castView(view, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
    llAmountView = view;
    // DebouncingOnClickListener ignores a repeated click that comes before it re-enables itself,
    // which keeps a double tap from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlAmount();
      }
    });
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'mLlBank' and method 'onClickForLlBank'");
    target.mLlBank = Utils.castView(view, R.id.ll_bank, "field 'mLlBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlBank();
      }
    });
    target.mIvPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'mIvPlatform'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_platform, "field 'mLlPlatform' and method 'onClickForLlPlatform'");
    target.mLlPlatform = Utils.castView(view, R.id.ll_platform, "field 'mLlPlatform'", LinearLayout.class);
    llPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlPlatform();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClickForTvPay'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    // A tap on tv_pay leads to onClickForTvPay, which passes payLocalRepair to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvPay();
      }
    });
    // Only the stub is bound here; it is not inflated.
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mTvTotal = null;
    target.mTvAmount = null;
    target.mIvAmount = null;
    target.mLlAmount = null;
    target.mIvBank = null;
    target.mLlBank = null;
    target.mIvPlatform = null;
    target.mLlPlatform = null;
    target.mTvPay = null;
    target.mVsBg = null;

    // Clearing listeners stops these views from keeping a reference to the activity after
    // unbinding.
    llAmountView.setOnClickListener(null);
    llAmountView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    llPlatformView.setOnClickListener(null);
    llPlatformView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
