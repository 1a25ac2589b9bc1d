/*
 * Hosts the password-recovery screen: it binds the phone, code and clear views, builds its Dagger
 * component to obtain a ForgetPresenter, and forwards every click and phone-text change to that
 * presenter. The presenter drives the screen back through the ForgetView methods implemented here,
 * reading the two inputs and switching the code button, its countdown label and the clear icon.
 * The presenter must be injected in initInjector before initView registers it as a listener and
 * attaches this view, and onDestroy releases it again.
 */
package com.nornevel.meterial.immodule.ui.forget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.R2;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

import javax.inject.Inject;

/**
 * desc: 忘记密码step1
 */
@Route("ForgetActivity")
public class ForgetActivity extends BaseActivity implements ForgetView {

	@BindView(R2.id.lp)
	LayoutTop mLp;
	@BindView(R2.id.et_phone)
	EditText mEtPhone;
	@BindView(R2.id.et_code)
	EditText mEtCode;
	@BindView(R2.id.tv_next)
	TextView mTvNext;
	@BindView(R2.id.tv_code)
	TextView mTvCode;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;

	@Inject
	ForgetPresenter mForgetPresenter;
	private ForgetComponent mForgetComponent;

	@OnClick(R2.id.tv_code)
	void onClickForTvCode(){
		mForgetPresenter.onClickForTvCode();
	}

	@OnClick(R2.id.tv_next)
	void onClickForTvNext(){
		mForgetPresenter.onClickForTvNext();
	}

	@OnClick(R2.id.iv_clear)
	void onClickForIvClear(){
		mForgetPresenter.onClickForIvClear();
	}

	@Override
	protected void initIntentData() {

	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_forget;
	}

	@Override
	public void initInjector() {
		// The component joins the per-activity module, this screen's empty ForgetModule and the
		// application component, which together supply the presenter's constructor arguments;
		// inject then fills mForgetPresenter.
		mForgetComponent = DaggerForgetComponent.builder()
				.activityModule(new ActivityModule(this))
				.applicationComponent(getApplicationComponent())
				.forgetModule(new ForgetModule())
				.build();
		mForgetComponent.inject(this);
	}

	@Override
	protected void initView() {
		mLp.setTitle("找回密码");
		mLp.setRightEnable(false);
		// The presenter is both the title bar's left-click listener and the phone field's
		// TextWatcher, so it must already be injected when this runs.
		mLp.setLeftOnClickListener(mForgetPresenter);
        mEtPhone.addTextChangedListener(mForgetPresenter);

		mForgetPresenter.attachView(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Runs after the presenter holds this view, because initTvCodeStatus reads getMvpView to
		// restore a running countdown.
		mForgetPresenter.initTvCodeStatus();
	}

	@Override
	protected boolean isAddNetView() {
		return false;
	}

	@Override
	protected Bundle saveInstanceState(Bundle outState) {
		return null;
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled and the view detached first; recyler then drops the queued
        // countdown ticks and records the close time that a later initTvCodeStatus uses to resume
        // the countdown.
        mForgetPresenter.unSebscribersAll();
        mForgetPresenter.detachView();
        mForgetPresenter.recyler();
    }

    @Override
	public String getPhoneString() {
		return mEtPhone.getText().toString();
	}

	@Override
	public void setTvCodeEnable(boolean enable) {

		// Each branch acts only on a real state change, so the once-per-second disable calls leave
		// an already disabled button alone; enabled uses the selector background at 16sp, disabled
		// the grey shape at 13sp.
		if (enable) {
			if (!mTvCode.isEnabled()) {

				mTvCode.setEnabled(enable);
				mTvCode.setFocusable(enable);
				mTvCode.setBackgroundResource(R.drawable.selector_register_code);
				mTvCode.setTextSize(16);
			}

		} else {
			if (mTvCode.isEnabled()) {

				mTvCode.setEnabled(enable);
				mTvCode.setFocusable(enable);
				mTvCode.setBackgroundResource(R.drawable.shape_5c_grey);
				mTvCode.setTextSize(13);
			}

		}
	}

	@Override
	public void showNormalCode() {
		mTvCode.setText("获取验证码");
	}

	@Override
	public void showCountDown(int codeTime) {
		// codeTime is the seconds still to wait: 60 on the first tick, falling to 1.
		String text = "重新获取验证码("+codeTime+"s)";
		mTvCode.setText(text);
	}

	@Override
	public String getCodeString() {
		return mEtCode.getText().toString();
	}

    @Override
    public void setVisiableClear(boolean visiabled) {
        // Visibility is written only when it differs, because this runs on every keystroke in the
        // phone field.
        if (visiabled) {
            if (mIvClear.getVisibility() != View.VISIBLE) {
                mIvClear.setVisibility(View.VISIBLE);
            }
        } else {
            if (mIvClear.getVisibility() != View.GONE) {
                mIvClear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearPhone() {
        mEtPhone.setText("");
    }
}
