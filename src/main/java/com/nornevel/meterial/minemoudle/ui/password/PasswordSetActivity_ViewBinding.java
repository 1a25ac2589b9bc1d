/*
 * Binds PasswordSetActivity's annotated fields to views found under a given root and routes submit
 * taps to onClickForSubmit. The constructor does every lookup in one pass. unbind undoes it by
 * clearing the fields and the click listener.
 */
package com.nornevel.meterial.minemoudle.ui.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class PasswordSetActivity_ViewBinding<T extends PasswordSetActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the submit view so that unbind can remove the listener set on it.
   */
  private View view2131493482;

  @UiThread
  public PasswordSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these ids fails at bind time.
    target.mEdPswold = Utils.findRequiredViewAsType(source, R.id.ed_pswold, "field 'mEdPswold'", EditText.class);
    target.mEdPswnew = Utils.findRequiredViewAsType(source, R.id.ed_pswnew, "field 'mEdPswnew'", EditText.class);
    target.mEdPswconfir = Utils.findRequiredViewAsType(source, R.id.ed_pswconfir, "field 'mEdPswconfir'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mtvSubmit' and method 'onClickForSubmit'");
    target.mtvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mtvSubmit'", TextView.class);
    view2131493482 = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForSubmit();
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdPswold = null;
    target.mEdPswnew = null;
    target.mEdPswconfir = null;
    target.mtvSubmit = null;
    target.layoutTop = null;

    view2131493482.setOnClickListener(null);
    view2131493482 = null;

    this.target = null;
  }
}
