/*
 * Binds LoginActivity's widget fields to views in its layout and routes the four clickable views
 * to the activity's click methods; unbind reverses every step. Each clickable view is also kept in
 * a field of its own, so unbind can remove its listener after the activity's fields have been
 * cleared.
 */
package com.nornevel.meterial.immodule.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.immodule.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View view2131493312;

  private View view2131492934;

  private View view2131493299;

  private View view2131493325;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has a
    // different type, so a layout mismatch shows up at bind time.
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'mEtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClickForTvLogin'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131493312 = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap on login starts only one attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_save_user, "field 'mCbSaveUser' and method 'onClickForCbSaveUser'");
    target.mCbSaveUser = Utils.castView(view, R.id.cb_save_user, "field 'mCbSaveUser'", AppCompatCheckBox.class);
    view2131492934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForCbSaveUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mCbForget' and method 'onClickForTvForget'");
    target.mCbForget = Utils.castView(view, R.id.tv_forget, "field 'mCbForget'", TextView.class);
    view2131493299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvForget();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClickForTvRegister'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131493325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtUser = null;
    target.mEtPassWord = null;
    target.mTvLogin = null;
    target.mCbSaveUser = null;
    target.mCbForget = null;
    target.mTvRegister = null;

    // Clearing the listeners stops the views from holding the anonymous classes that refer to the
    // activity.
    view2131493312.setOnClickListener(null);
    view2131493312 = null;
    view2131492934.setOnClickListener(null);
    view2131492934 = null;
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493325.setOnClickListener(null);
    view2131493325 = null;

    this.target = null;
  }
}
