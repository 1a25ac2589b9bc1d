/*
 * Connects UserDataPhoneActivity's annotated fields and click handlers to views found under a
 * given root view. The constructor looks up each required view by id, casts it to the field's type
 * and stores it in the target. The code-request and submit views also get debouncing click
 * listeners that call onClickRequsetCode and onClickForSubmit. unbind reverses all of this and can
 * run only once.
 */
package com.nornevel.meterial.minemoudle.ui.userphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserDataPhoneActivity_ViewBinding<T extends UserDataPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the code-request view so unbind can remove its click listener.
   */
  private View view2131493476;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131493482;

  @UiThread
  public UserDataPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is absent or of another type.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.tv_requestcode, "field 'tvRequest' and method 'onClickRequsetCode'");
    target.tvRequest = Utils.castView(view, R.id.tv_requestcode, "field 'tvRequest'", TextView.class);
    view2131493476 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap requests one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequsetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickForSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131493482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForSubmit();
      }
    });
    target.imDelete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'imDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvRequest = null;
    target.tvSubmit = null;
    target.imDelete = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131493476.setOnClickListener(null);
    view2131493476 = null;
    view2131493482.setOnClickListener(null);
    view2131493482 = null;

    // Cleared last; this marks the bindings as released for the check above.
    this.target = null;
  }
}
