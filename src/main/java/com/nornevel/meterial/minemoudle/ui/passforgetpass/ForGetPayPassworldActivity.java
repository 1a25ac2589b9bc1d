/*
 * Resets the pay password for the logged-in user in two steps: request a verification code, then
 * send that code with a new six-character password. The activity validates the input and hashes
 * the password. The presenter sends the network calls, starts the code countdown on success, and
 * finishes the screen after a successful reset. The user id comes from UserStorage, not from the
 * phone field, which is hidden. The presenter is created in initInjector and attached in initView,
 * and its subscriptions are released in onDestroy.
 */
package com.nornevel.meterial.minemoudle.ui.passforgetpass;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.TimerUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记支付密码
 *
 */
@Route("ForGetPayPassworldActivity")
public class ForGetPayPassworldActivity extends BaseActivity implements ForGetPayPassworldView, View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_yzm, tv_re;
    private EditText ed_phoine, ed_password, ed_agragainPassword, ed_yzm;
    /**
     * The countdown helper shared with the presenter through getDaojiShi. It drives the send-code
     * button.
     */
    private TimerUtil timer;
    private UserStorage userStorage;
    @Override
    public void onClick(View view) {
        // Only the send-code and reset buttons are routed here, because setViewByid registers only
        // those two.
        if (view.getId() == R.id.tv_yzm) {
            forcode();
        } else if (view.getId() == R.id.tv_re) {
            ResetPass();
        }
    }
    ForGetPayPassworldPresenter forGetPayPassworldPresenter;

    @Override
    public void initInjector() {
        // Created here because initView calls attachView on it and later clicks call into it.
        forGetPayPassworldPresenter = new ForGetPayPassworldPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(),
                getApplicationComponent().getOkHttpClient(), this);
    }


    @Override
    protected void initIntentData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forpassword;
    }

    public void setViewByid() {
        ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
        tv_yzm = (TextView) this.findViewById(R.id.tv_yzm);
        tv_re = (TextView) this.findViewById(R.id.tv_re);
        ed_phoine = (EditText) this.findViewById(R.id.ed_phone);
        ed_password = (EditText) this.findViewById(R.id.ed_password);
        ed_agragainPassword = (EditText) this.findViewById(R.id.ed_agragainPassword);
        ed_yzm = (EditText) this.findViewById(R.id.ed_yzm);
        tv_yzm.setOnClickListener(this);
        tv_re.setOnClickListener(this);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected void initView() {
        setViewByid();
        forGetPayPassworldPresenter.attachView(this);
        userStorage = BaseApplication.getComponent().getUserStorage();
        timer = new TimerUtil(this);
        timer.setShowButton(tv_yzm);
        // isRuning is a static flag on TimerUtil, read after checkIsRun. If a countdown is still
        // running, for example after reopening the screen, the code button starts disabled and
        // unselected.
        timer.checkIsRun();
        if (TimerUtil.isRuning) {
            tv_yzm.setSelected(false);
            tv_yzm.setEnabled(false);
        } else {
            tv_yzm.setSelected(true);
            tv_yzm.setEnabled(true);
        }
        // The phone field is hidden because both requests identify the user by the stored uid.
        ed_phoine.setVisibility(View.GONE);
        // The six-character limit here, together with the minimum-length check in regisMap, means
        // a new password must be exactly six characters long.
        ed_password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ed_password.setHint("请输入6位数字的密码");
        ed_agragainPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ed_agragainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The title bar is built in code and inserted at index 0 of ll_back, so it sits above the
        // existing children. The right button is disabled and the left button closes the screen.
        LayoutTop layoutTop = new LayoutTop(this);
        ll_back.addView(layoutTop, 0);
        layoutTop.setTitle("忘记支付密码");
        layoutTop.setRightEnable(false);
        layoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                activityFinish();
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    // 发送验证码
    private void forcode() {
        // This map is filled but never passed on. sendCode reads the uid from UserStorage itself.
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + userStorage.getUid());
        forGetPayPassworldPresenter.sendCode();
    }

    // 重置密码
    private void ResetPass() {
        // A non-null result from regisMap is the only signal that validation passed. The code is
        // trimmed, and only the MD5 of the raw password text is sent.
        Map<String, String> map = regisMap();
        if (map != null) {
		forGetPayPassworldPresenter.setPassPass(ed_yzm.getText().toString().trim(),SecurityUtil.getMD5(ed_password.getText().toString()));
        }
    }

    /**
     * Each check shows a toast and returns null at the first failure, in this order: code shorter
     * than 4 characters, password empty or shorter than 6 characters, confirmation differing. For
     * example, code "123" fails first. Then password "12345" fails, and "123456" against "123457"
     * fails on the mismatch. When every check passes, the result is an empty map.
     */
    private Map<String, String> regisMap() {
        Map<String, String> map = null;
        String pass = ed_password.getText().toString() + "";
        String s = ed_yzm.getText().toString() + "";
        String rePass = ed_agragainPassword.getText().toString() + "";

        // The length is taken before trimming, so surrounding spaces count toward the
        // four-character minimum.
        if (ed_yzm.getText().toString().length() < 4) {
            ToastUtil.toast("请输入正确的验证码");
            return map;
        }
        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            ToastUtil.toast("请输入6位长度的密码");
            return map;
        }
        if (!pass.equals(rePass)) {
            ToastUtil.toast("请确认密码是否保持一致");
            return map;
        }
        map = new HashMap<>();

        return map;
    }
    @Override
    public TimerUtil getDaojiShi() {
        // Can be null before initView runs, which is why the presenter checks it before starting
        // the countdown.
        return timer;
    }

    @Override
    public TextView getTv_yzm() {
        return tv_yzm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the presenter's unSebscribersAll once this screen is destroyed.
        forGetPayPassworldPresenter.unSebscribersAll();
    }
}
