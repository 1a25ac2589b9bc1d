/*
 * Registration screen that collects the account, password, confirmation, phone and verification
 * code, and hands all checks and network work to the injected RegisterPresenter. The presenter
 * reads the fields back through the RegisterView getters and drives the code button's countdown.
 * Injection must fill mRegisterPresenter before initView attaches this activity to it, and
 * initData then restores any countdown still running from an earlier visit. The register button
 * only reaches the presenter once the agreement box is ticked, and onDestroy unsubscribes,
 * detaches and recycles the presenter in that order.
 */
package com.nornevel.meterial.immodule.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.weight.AsteriskPasswordTransformationMethod;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.Constants;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import javax.inject.Inject;

@Route(value = "RegisterActivity")
public class RegisterActivity extends BaseActivity implements RegisterView {


    @Inject
    RegisterPresenter mRegisterPresenter;

    private RegisterComponent mRegisterComponent;

    @BindView(R.id.et_user)
    EditText mEtUser;
    @BindView(R.id.et_pass_word)
    EditText mEtPassWord;
    @BindView(R.id.et_determine_pass)
    EditText mEtDeterminePass;
    @BindView(R.id.et_photo)
    EditText mEtPhoto;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.cb_tongyi)
    CheckBox cbTongyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Opens the screen from any activity and plays the fade transition right after the start call,
     * matching the fade used in finish.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;

    }

    @Override
    public void initInjector() {
        // Builds a component from the application component, an ActivityModule holding this
        // activity, and the empty RegisterModule; inject then sets mRegisterPresenter, which stays
        // null until this runs.
        mRegisterComponent = DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .registerModule(new RegisterModule())
                .build();

        mRegisterComponent.inject(this);
    }

    @Override
    protected void initView() {
        //修改状态栏颜色
        changeTheme();
        mEtPassWord.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mEtDeterminePass.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Presenter calls that use getMvpView, such as those made from initData, need the view
        // attached first.
        mRegisterPresenter.attachView(this);

        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The agreement page receives the current login state, a title and a page address
                // built by appending a fixed path to Constants.ROOT_URL, and it opens with fade
                // animations.
                bundle.putBoolean("isLogin", getApplicationComponent().getUserStorage().isLogin());
                bundle.putString("title", "示例商城用户协议");
                bundle.putString("htmlurl", Constants.ROOT_URL + "Mobile/Index/protocol.html");
                Router.build("WebViewActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(RegisterActivity.this);

            }
        });
    }


    @OnClick(R.id.tv_code)
    void onClickForTvCode() {
        mRegisterPresenter.onClickForTvCode();
    }

    @OnClick(R.id.tv_register)
    void onClickForTvRegister() {
        // An unticked agreement box stops registration here with a toast, so the presenter's field
        // checks never run.
        if (cbTongyi.isChecked()) {
            mRegisterPresenter.onClickForTvRegister();
        } else {
            Toast.makeText(this, "请先同意用户协议", Toast.LENGTH_SHORT).show();
        }

    }


    private void changeTheme() {
        // The transparent status-bar colour needs API 21 or later, but the layout flags below are
        // set on every version so content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs the presenter's countdown restore, which also creates the handler that later code
        // requests depend on.
        mRegisterPresenter.initTvCodeStatus();
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied after super.finish so the closing transition matches startActivity.
        ActivityAnimationUtils.fade(this);
    }

    @Override
    protected int getThemeColor() {
        return android.R.color.transparent;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before detaching; recyler then clears pending countdown
        // messages and stamps the leave time that initTvCodeStatus uses on the next visit.
        super.onDestroy();
        mRegisterPresenter.unSebscribersAll();
        mRegisterPresenter.detachView();
        mRegisterPresenter.recyler();
    }

    @Override
    public void showCountDown(int codeTime) {
        // For codeTime 25 the button reads the fixed prefix followed by "(25s)".
        String str = "重新获取验证码" + '(' + codeTime + "s)";
        mTvCode.setText(str);
    }

    @Override
    public void setTvCodeEnable(boolean b) {
        // The state changes only when it differs from the current one, so the countdown's
        // once-per-second calls don't reapply background and text size on each tick. Enabled uses
        // the selector background at size 16, and disabled uses the grey shape at size 13.
        if (b) {
            if (!mTvCode.isEnabled()) {
                mTvCode.setEnabled(b);
                mTvCode.setFocusable(b);
                mTvCode.setBackgroundResource(R.drawable.selector_register_code);
                mTvCode.setTextSize(16);
            }
        } else {
            if (mTvCode.isEnabled()) {
                mTvCode.setEnabled(b);
                mTvCode.setFocusable(b);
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
    public String getUser_2() {
        return mEtUser.getText().toString();
    }

    @Override
    public String getPassword() {
        return mEtPassWord.getText().toString();
    }

    @Override
    public String getRePassword() {
        return mEtDeterminePass.getText().toString();
    }

    @Override
    public String getCode() {
        return mEtCode.getText().toString();
    }

    @Override
    public String getPhone() {
        return mEtPhoto.getText().toString();
    }

    @Override
    public String getIdentity() {
        // The identity is always "1" and is passed unchanged into the register request.
        return "1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }
}
