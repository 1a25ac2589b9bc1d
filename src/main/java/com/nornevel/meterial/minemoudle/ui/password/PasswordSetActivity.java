/*
 * Shows the login password change form, with three text fields for the old, new and repeated
 * password and a submit button. A PasswordSetPresenter, built in initIntentData from the
 * application component, takes the title bar clicks and the submit action. It validates the input
 * and sends the change request, and on success it closes this screen through activityFinish.
 * Opening and closing both play a fade transition.
 */
package com.nornevel.meterial.minemoudle.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

/**
 * The screen is registered under the route name "PasswordSetActivity", and routed navigation to it
 * passes through the "MineInterceptor" interceptor.
 */
@Route(value = "PasswordSetActivity", interceptors = "MineInterceptor")
public class PasswordSetActivity extends BaseActivity implements PasswordSetView {


    @BindView(R2.id.ed_pswold)
    EditText mEdPswold;
    @BindView(R2.id.ed_pswnew)
    EditText mEdPswnew;
    @BindView(R2.id.ed_pswconfir)
    EditText mEdPswconfir;
    @BindView(R2.id.tv_submit)
    TextView mtvSubmit;

    private PasswordSetPresenter mPasswordSetPresenter;
    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;


    /**
     * The fade here pairs with the one in finish(), so opening and closing use the same
     * transition.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PasswordSetActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected void initIntentData() {

        // The presenter is created here with the activity as context. initView uses it right away,
        // so this method must run before initView.
        mPasswordSetPresenter = new PasswordSetPresenter(getApplicationComponent().getRequestHelper(),
                getApplicationComponent().getUserStorage(),
                getApplicationComponent().getOkHttpClient(),
                this);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userpassword;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initView() {
        layoutTop.setTitle("密码设置");
        // The presenter is the listener for both title bar sides: a left click finishes the
        // screen, and a right click does nothing.
        layoutTop.setRightOnClickListener(mPasswordSetPresenter);
        layoutTop.setLeftOnClickListener(mPasswordSetPresenter);

        mPasswordSetPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle bundle) {
        return null;
    }


    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    @OnClick(R2.id.tv_submit)
    void onClickForSubmit() {
        // The uid and the raw text of all three fields are passed on unchecked, because length and
        // match checks happen in the presenter.
        mPasswordSetPresenter.onClickForLlChangePass(getApplicationComponent().getUserStorage().getUid(),
                mEdPswold.getText().toString(),
                mEdPswnew.getText().toString(),
                mEdPswconfir.getText().toString()
        );
    }
}
