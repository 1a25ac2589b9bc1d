/*
 * Runs the login screen. It collects an account and password, refills both from saved preferences
 * when remembering is on, and passes every button tap to LoginPresenter. initInjector builds the
 * login component and injects the presenter. initView then registers for EventBus, sets up the
 * window and fields, and attaches the activity as the presenter's view. An EventRegisterLogin
 * event fills the form and starts a login at once, and onDestroy undoes each of these steps.
 */
package com.nornevel.meterial.immodule.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.R2;
import com.nornevel.meterial.immodule.bean.EventRegisterLogin;
import com.nornevel.meterial.immodule.weight.AsteriskPasswordTransformationMethod;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.chenenyu.router.annotation.Route;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@Route(value = "LoginActivity")
public class LoginActivity extends BaseActivity implements LoginView {

  @BindView(R2.id.et_user) EditText mEtUser;
  @BindView(R2.id.et_pass_word) EditText mEtPassWord;
  @BindView(R2.id.tv_login) TextView mTvLogin;
  @BindView(R2.id.cb_save_user) AppCompatCheckBox mCbSaveUser;
  @BindView(R2.id.tv_forget) TextView mCbForget;
  @BindView(R2.id.tv_register) TextView mTvRegister;


  /**
   * Set by mLoginComponent.inject in initInjector; the click handlers below call it with no null
   * check.
   */
  @Inject
  LoginPresenter mLoginPresenter;
  private LoginComponent mLoginComponent;

  /**
   * After a tap, the presenter reads the new checked state through getRemenberCheck and stores it
   * as the remember-login preference.
   */
  @OnClick(R2.id.cb_save_user) void onClickForCbSaveUser(){
      mLoginPresenter.onClickForCbSaveUser();
  }

  @OnClick(R2.id.tv_login)
    void onClickForTvLogin(){
      mLoginPresenter.onClickForTvLogin();
  }

  @OnClick(R2.id.tv_register) void onClickForTvRegister(){
      mLoginPresenter.onClickForTvRegister();
  }


  @OnClick(R2.id.tv_forget)void onClickForTvForget(){
      mLoginPresenter.onClickForTvForget();
  }

  @Override
  protected int getThemeColor() {
    return android.R.color.transparent;
  }

  @Override
  protected void initIntentData() {

  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  public void initInjector() {

    mLoginComponent = DaggerLoginComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(new ActivityModule(this))
        .loginModule(new LoginModule())
        .build();
    mLoginComponent.inject(this);
  }

  @Override
  protected void initView() {
    EventBus.getDefault().register(this);
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    // Lets content draw under the status bar made transparent above; the stable flag keeps layout
    // insets fixed when the system bars change.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    // The checkbox is set once, after the first layout pass, and the listener then removes itself
    // so later layouts never reset a state the user changed.
    mCbSaveUser.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            initCheckBox();
            mCbSaveUser.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          }
        });
    // When remembering is on, the saved password put in the field is the hashed value stored after
    // a successful login, which onClickForTvLogin recognises and sends unchanged.
    remanberUserAndPassword();
    mEtPassWord.setTransformationMethod(new AsteriskPasswordTransformationMethod());
    // Attached last so that the view is in place before any tap handler calls getMvpView.
    mLoginPresenter.attachView(this);
  }

  private void remanberUserAndPassword(){
    if(SettingPrefUtil.getRemenberLogin(this)){
      mEtUser.setText(SettingPrefUtil.getSaveUser(this));
      mEtPassWord.setText(SettingPrefUtil.getSavePassword(this));

    }
  }

  @Override
  protected void initData(Bundle bundle) {

  }

  @Override
  protected boolean isAddNetView() {
    return false;
  }

  @Override protected Bundle saveInstanceState(Bundle bundle) {
    return null;
  }

  public static void startActivity(Activity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
    ActivityAnimationUtils.fade(activity);
  }

  /**
   * Applies on leaving the same fade that startActivity applies on entering.
   */
  @Override public void finish() {
    super.finish();
    ActivityAnimationUtils.fade(this);
  }



  /**
   * Unregistering stops event delivery to a destroyed activity, and recycler drops the chat
   * callbacks' references and any queued dialog messages.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    mLoginPresenter.unSebscribersAll();
    mLoginPresenter.detachView();
    mLoginPresenter.recycler();
  }

  /**
   * EventBus calls this on the main thread. Only the checkbox is ticked: setChecked does not run
   * the click handler, so the remember preference stays unchanged. The password from the event
   * then goes through the same hashing rule as a typed one.
   */
  public void onEventMainThread(EventRegisterLogin event) {
    mCbSaveUser.setChecked(true);
    mEtUser.setText(event.getUser());
    mEtPassWord.setText(event.getPass());
    mLoginPresenter.onClickForTvLogin();
  }

  private void initCheckBox() {
    mCbSaveUser.setChecked(SettingPrefUtil.getRemenberLogin(this));
  }


  @Override public String getUserString() {
    return mEtUser.getText().toString();
  }

  @Override public String getPasswordString() {
    return mEtPassWord.getText().toString();
  }

  @Override public boolean getRemenberCheck() {
    return mCbSaveUser.isChecked();
  }
}
