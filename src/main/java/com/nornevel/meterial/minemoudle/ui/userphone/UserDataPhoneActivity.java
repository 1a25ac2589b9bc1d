/*
 * Lets the user replace their phone number in two steps: first request a verification code for a
 * new number, then submit that number together with the code. Requesting a code stores the typed
 * number in newphone and asks the presenter to check it and fetch a code. When the code arrives,
 * the presenter calls setTvRequest, which disables the request button for a 60-second countdown.
 * Submitting goes ahead only if the phone field still holds the number the code was requested for.
 * finish cancels the countdown, and onDestroy releases the presenter's subscriptions and detaches
 * it.
 */
package com.nornevel.meterial.minemoudle.ui.userphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

/**
 * Registered with the router under the string "UserDataPhoneActivity", with the "MineInterceptor"
 * interceptor attached.
 */
@Route(value = "UserDataPhoneActivity", interceptors = "MineInterceptor")
public class UserDataPhoneActivity extends BaseActivity implements UserDataPhoneView {

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, UserDataPhoneActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    private UserDataPhonePresenter mUserDataPhonePresenter;

    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R2.id.ed_phone)
    EditText edPhone;
    @BindView(R2.id.ed_code)
    EditText edCode;
    @BindView(R2.id.tv_requestcode)
    TextView tvRequest;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.im_delete)
    ImageView imDelete;

    @Override
    protected void initIntentData() {
        // initView registers and attaches this presenter, so it must be created before initView
        // runs.
        mUserDataPhonePresenter=new UserDataPhonePresenter(getApplicationComponent().getRequestHelper(),getApplicationComponent().getUserStorage(),getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userdata_changephone;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        layoutTop.setTitle("修改手机号码");
        layoutTop.setRightOnClickListener(mUserDataPhonePresenter);
        layoutTop.setLeftOnClickListener(mUserDataPhonePresenter);
        imDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the phone field; any typed code is kept.
                edPhone.setText("");
            }
        });
        // Attaching lets the presenter call setTvRequest and activityFinish on this screen.
        mUserDataPhonePresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R2.id.tv_submit)
    public void onClickForSubmit() {
        // newphone is null until the request button is pressed, so submitting first always shows
        // this toast. Changing the number after requesting a code also shows it, so a different
        // number needs a fresh code.
        if (edPhone.getText().toString().equals(newphone))
        {
            mUserDataPhonePresenter.onClickForLlChangePhone(getApplicationComponent().getUserStorage().getUid(), edPhone.getText().toString(),edCode.getText().toString());
        }else
        {
            ToastUtil.toast("请使用获取验证码的手机号码");
        }
    }

    @OnClick(R2.id.tv_requestcode)
    public void onClickRequsetCode(){
        // Stored before the presenter checks the number, so newphone holds the typed value even
        // when the number is rejected and no code is sent.
        newphone=edPhone.getText().toString();
        // The current phone is passed so the presenter can refuse to send a code to the same
        // number.
        mUserDataPhonePresenter.onClickForLlPhoneCode(getApplicationComponent().getUserStorage().getUid(),getApplicationComponent().getUserStorage().getUser().getPhone(),newphone);

    }
    /**
     * Shared between the request and submit handlers; it ties a submit to the number a code was
     * requested for.
     */
    private String newphone;

    @Override
    public void finish() {
        super.finish();
        // Cancelling stops further ticks from updating tvRequest once the screen is closing; the
        // check skips the case where no code was ever received.
        if(countDownTimer!=null)countDownTimer.cancel();

    }
    /**
     * Null until the first code arrives; each call to setTvRequest replaces it.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void setTvRequest(){
        // Disabled so no second code can be requested while the countdown runs.
        tvRequest.setEnabled(false);
        // 60000 ms in total with 1000 ms ticks. Integer division drops the fraction, so 59800 ms
        // remaining shows 59 seconds on the button.
        countDownTimer=new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvRequest.setText(millisUntilFinished/1000+"秒后可重发");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and gets its original label
                // back.
                tvRequest.setEnabled(true);
                tvRequest.setText("获取验证码");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are released while the view is still attached, then the view is detached.
        mUserDataPhonePresenter.unSebscribersAll();
        mUserDataPhonePresenter.detachView();
    }
}
