/*
 * Binds FindPasswordActivity's two password fields, submit button and LayoutTop to views under
 * source, routes submit clicks to onClickForTvSubmit, and undoes all of it in unbind().
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  private View tvSubmitView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'mEtRePassword'", EditText.class);
    // The submit view is looked up once, serves both the field and the click listener, and is kept
    // in tvSubmitView so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickForTvSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a rapid second tap, so one double tap calls
    // onClickForTvSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSubmit();
      }
    });
    target.mLt = Utils.findRequiredViewAsType(source, R.id.lt, "field 'mLt'", LayoutTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mTvSubmit = null;
    target.mLt = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous class.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
