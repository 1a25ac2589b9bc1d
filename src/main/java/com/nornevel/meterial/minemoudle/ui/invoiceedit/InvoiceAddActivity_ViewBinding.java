/*
 * Connects InvoiceAddActivity's annotated fields to views in its layout and routes clicks on four
 * of them to its handler methods. The constructor looks up each required view by id, casts it to
 * the field's type, and for the clickable ones keeps the view and sets a debouncing listener that
 * calls the activity. unbind undoes this by clearing every field, removing the four listeners and
 * dropping the target, after which a second call throws IllegalStateException.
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

public class InvoiceAddActivity_ViewBinding<T extends InvoiceAddActivity> implements Unbinder {
  /**
   * The bound activity; set to null at the end of unbind and used there as the sign that bindings
   * are already cleared.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View viewNormal;

  private View viewSpecial;

  private View viewImage;

  private View viewAddress;

  @UiThread
  public InvoiceAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the given text when the
    // id is missing or the view has the wrong type.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    View view;
    // Clickable views are found and cast in two steps so the same view reference gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onClickForNormal'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    viewNormal = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap calls onClickForNormal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForNormal(p0);
      }
    });
    target.tvInvoiceheader = Utils.findRequiredViewAsType(source, R.id.tv_invoiceheader, "field 'tvInvoiceheader'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.ckIsdefault = Utils.findRequiredViewAsType(source, R.id.ck_isdefault, "field 'ckIsdefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_special, "field 'tvSpecial' and method 'onClickForSpecial'");
    target.tvSpecial = Utils.castView(view, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    viewSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForSpecial(p0);
      }
    });
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.edTaxpayerno = Utils.findRequiredViewAsType(source, R.id.ed_taxpayerno, "field 'edTaxpayerno'", EditText.class);
    target.edCompanyaddress = Utils.findRequiredViewAsType(source, R.id.ed_companyaddress, "field 'edCompanyaddress'", EditText.class);
    target.edCompanytel = Utils.findRequiredViewAsType(source, R.id.ed_companytel, "field 'edCompanytel'", EditText.class);
    target.edCompanybankname = Utils.findRequiredViewAsType(source, R.id.ed_companybankname, "field 'edCompanybankname'", EditText.class);
    target.edCompanybankcard = Utils.findRequiredViewAsType(source, R.id.ed_companybankcard, "field 'edCompanybankcard'", EditText.class);
    target.imOpenpermit = Utils.findRequiredViewAsType(source, R.id.im_openpermit, "field 'imOpenpermit'", ImageView.class);
    // The activity's onClick takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onClick'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's onClick, which starts the presenter's certificate photo flow.
        target.onClick();
      }
    });
    target.vsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'vsBg'", ViewStub.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClickForAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes the region row tap to onClickForAddress, which shows the backdrop and opens the
        // presenter's region picker.
        target.onClickForAddress();
      }
    });
    // The tips text, tax field and tax row that the tab handlers show and hide are bound last.
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", EditText.class);
    target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here with an exception instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity holding view references after unbinding.
    target.layoutTop = null;
    target.tvNormal = null;
    target.tvInvoiceheader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.edAddress = null;
    target.ckIsdefault = null;
    target.tvSpecial = null;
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
    target.reRoot = null;
    target.llAddress = null;
    target.tvTips1 = null;
    target.tvTax = null;
    target.llTax = null;

    // Removing the listeners stops the views holding this binding's anonymous listeners, which
    // refer to the activity.
    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewSpecial.setOnClickListener(null);
    viewSpecial = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;

    // Clearing target last makes a later unbind call fail the null check above.
    this.target = null;
  }
}
