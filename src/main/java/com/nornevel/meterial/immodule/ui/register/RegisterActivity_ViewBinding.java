/*
 * Connects RegisterActivity's fields to views in an inflated layout, wires two click handlers, and
 * undoes all of it in unbind. The constructor looks up every id from source and fails for any id
 * that is missing or of the wrong type. It keeps the two clickable views so their listeners can be
 * cleared later. unbind may run only once, since it nulls target and a second call throws.
 */
package com.nornevel.meterial.immodule.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.immodule.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'mEtPassWord'", EditText.class);
    target.mEtDeterminePass = Utils.findRequiredViewAsType(source, R.id.et_determine_pass, "field 'mEtDeterminePass'", EditText.class);
    target.mEtPhoto = Utils.findRequiredViewAsType(source, R.id.et_photo, "field 'mEtPhoto'", EditText.class);
    // tv_code is both a field and a click source, so the raw view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickForTvCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    tvCodeView = view;
    // Clicks go through a debouncing listener, so rapid repeated taps are collapsed before they
    // reach onClickForTvCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClickForTvRegister'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvRegister();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.cbTongyi = Utils.findRequiredViewAsType(source, R.id.cb_tongyi, "field 'cbTongyi'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, this check is the guard against unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtUser = null;
    target.mEtPassWord = null;
    target.mEtDeterminePass = null;
    target.mEtPhoto = null;
    target.mTvCode = null;
    target.mTvRegister = null;
    target.mEtCode = null;
    target.cbTongyi = null;
    target.tvXieyi = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through the anonymous listeners.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
