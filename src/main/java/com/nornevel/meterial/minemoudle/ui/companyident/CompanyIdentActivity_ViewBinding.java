/*
 * Connects a CompanyIdentActivity's view fields to its layout and wires two clicks: the
 * certificate image calls onClickForCerti and the submit text calls onClickForSubmit. The
 * constructor looks up, type-checks and stores each view. It also keeps the two clicked views in
 * its own fields so unbind can remove their listeners. unbind nulls the activity's fields, clears
 * both listeners and the kept views, then drops the target; a second call throws.
 */
package com.nornevel.meterial.minemoudle.ui.companyident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class CompanyIdentActivity_ViewBinding<T extends CompanyIdentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener; it is the same view stored as imCerti.
   */
  private View view2131493029;

  private View view2131493031;

  @UiThread
  public CompanyIdentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both clickable views: findRequiredView fetches each one untyped so it can get a
    // listener, while castView checks its type for the field.
    View view;
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'layoutTop'", LayoutTop.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.me_text_company_theURL, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.me_text_Certify, "field 'imCerti' and method 'onClickForCerti'");
    target.imCerti = Utils.castView(view, R.id.me_text_Certify, "field 'imCerti'", ImageView.class);
    view2131493029 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which stops a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForCerti();
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.me_text_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.me_text_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_btn_submitCompanyID, "field 'tvSubmit' and method 'onClickForSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.me_btn_submitCompanyID, "field 'tvSubmit'", TextView.class);
    view2131493031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForSubmit();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootLayout'", RelativeLayout.class);
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.edName = null;
    target.imCerti = null;
    target.tvState = null;
    target.tvTips = null;
    target.tvSubmit = null;
    target.rootLayout = null;
    target.mVsBg = null;

    // Listeners are removed before the references go, since each listener closure holds the
    // activity.
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
    view2131493031.setOnClickListener(null);
    view2131493031 = null;

    this.target = null;
  }
}
