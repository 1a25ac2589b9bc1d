/*
 * Binds the views of an InvoiceEditActivity layout to the activity's fields and attaches two click
 * handlers, then clears them again in unbind. The constructor looks up each view by id in source
 * and casts it to the field's type. For ll_image and ll_address it also keeps the view in a
 * private field so unbind can detach that view's listener. unbind nulls every field and listener
 * and drops the target, so it can run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class InvoiceEditActivity_ViewBinding<T extends InvoiceEditActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the ll_image click listener.
   */
  private View view2131493138;

  /**
   * Kept only so unbind can remove the ll_address click listener.
   */
  private View view2131493116;

  @UiThread
  public InvoiceEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.tvInvoiceheader = Utils.findRequiredViewAsType(source, R.id.tv_invoiceheader, "field 'tvInvoiceheader'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.ckIsdefault = Utils.findRequiredViewAsType(source, R.id.ck_isdefault, "field 'ckIsdefault'", CheckBox.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.edTaxpayerno = Utils.findRequiredViewAsType(source, R.id.ed_taxpayerno, "field 'edTaxpayerno'", EditText.class);
    target.edCompanyaddress = Utils.findRequiredViewAsType(source, R.id.ed_companyaddress, "field 'edCompanyaddress'", EditText.class);
    target.edCompanytel = Utils.findRequiredViewAsType(source, R.id.ed_companytel, "field 'edCompanytel'", EditText.class);
    target.edCompanybankname = Utils.findRequiredViewAsType(source, R.id.ed_companybankname, "field 'edCompanybankname'", EditText.class);
    target.edCompanybankcard = Utils.findRequiredViewAsType(source, R.id.ed_companybankcard, "field 'edCompanybankcard'", EditText.class);
    target.imOpenpermit = Utils.findRequiredViewAsType(source, R.id.im_openpermit, "field 'imOpenpermit'", ImageView.class);
    // Fetched as a plain View first because the same view serves both the llImage field and the
    // onClick listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onClick'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view2131493138 = view;
    // The debouncing listener swallows rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because target.onClick takes no arguments.
        target.onClick();
      }
    });
    target.vsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'vsBg'", ViewStub.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClickEditAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditAddress();
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", EditText.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.tvInvoiceheader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ckIsdefault = null;
    target.llSpecial = null;
    target.edTaxpayerno = null;
    target.edCompanyaddress = null;
    target.edCompanytel = null;
    target.edCompanybankname = null;
    target.edCompanybankcard = null;
    target.imOpenpermit = null;
    target.llImage = null;
    target.vsBg = null;
    target.tvAddress = null;
    target.edAddress = null;
    target.llAddress = null;
    target.tvTips1 = null;
    target.tvTax = null;
    target.llTax = null;

    // Removing the listeners drops the anonymous classes' references to target, so the activity is
    // not held through its views.
    view2131493138.setOnClickListener(null);
    view2131493138 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;

    this.target = null;
  }
}
