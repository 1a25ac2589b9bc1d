/*
 * Shows the payment password form in one of two modes: setting a first password, or changing an
 * existing one, which also shows the old password field and the forgot link. The mode starts from
 * the "isChage" intent extra and is then replaced by the server's answer through isSetpass after
 * initData calls getPayPass. Submit checks the six-character entry against its repeat, MD5-hashes
 * the input and hands it to SetPayPassPresenter, which finishes the screen on success.
 * Subscriptions are released in onDestroy.
 */
package com.nornevel.meterial.minemoudle.ui.payPass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

@Route("SetPayPassActivity")
public class SetPayPassActivity extends BaseActivity implements SetPayPassView, View.OnClickListener {
    private LayoutTop layoutTop;
    private EditText ed_forPass;
    private EditText edPhone;
    private EditText edPassword;
    private TextView btnReg;
    private TextView tvForgetpass;
    UserStorage userStorage;
    /**
     * True means change mode. onClick reads it to choose ChagePayPassMap or regisMap, and
     * isSetpass overwrites it.
     */
    private boolean isChagePass = false;
    SetPayPassPresenter setPayPassPresenter;




    @Override
    public void initInjector() {
        // initView attaches the view to this presenter, so this method must have run first.
        setPayPassPresenter = new SetPayPassPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(),
                getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected void initIntentData() {
        Bundle bundle = new Bundle();
        // A missing extra means set mode until the server reply arrives.
        isChagePass = getIntent().getBooleanExtra("isChage", false);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setpaypass;
    }

    /**
     * isSetpass and both submit handlers read these fields, so this lookup must come before them.
     */
    public void setViewByid() {
        layoutTop = (LayoutTop) findViewById(R.id.layout_top);
        ed_forPass = (EditText) findViewById(R.id.ed_forPass);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edPassword = (EditText) findViewById(R.id.ed_password);
        btnReg = (TextView) findViewById(R.id.btn_reg);
        tvForgetpass = (TextView) findViewById(R.id.tv_forgetpass);
        tvForgetpass.setOnClickListener(this);
        btnReg.setOnClickListener(this);

    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected void initView() {
        setPayPassPresenter.attachView(this);
        // The views must be bound before isSetpass, because it changes their visibility and text.
        setViewByid();
        layoutTop.setRightEnable(false);
        userStorage = BaseApplication.getComponent().getUserStorage();
        isSetpass(isChagePass);
        layoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                SetPayPassActivity.this.activityFinish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The server reply may switch the mode again through isSetpass.
        setPayPassPresenter.getPayPass();
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reg) {
            if (isChagePass) {
                ChagePayPassMap();
            } else {
                regisMap();
            }
        }
        if (view.getId() == R.id.tv_forgetpass) {
            // Opens the forgot-password screen by route name on top of this one.
            Router.build("ForGetPayPassworldActivity").anim(R.anim.fade_in, R.anim.fade_out).go(this);
        }
    }

    @Override
    public void isSetpass(boolean isSet) {
        isChagePass = isSet;
        if (isChagePass) {
            ed_forPass.setVisibility(View.VISIBLE);
            layoutTop.setTitle("修改支付密码");
            tvForgetpass.setVisibility(View.VISIBLE);
            btnReg.setText("修改支付密码");
        } else {
            layoutTop.setTitle("设置支付密码");
            ed_forPass.setVisibility(View.GONE);
            tvForgetpass.setVisibility(View.GONE);
        }
    }

    /**
     * The edPhone text must be exactly six characters and equal to the edPassword text. For
     * example, "123456" entered twice passes, while "12345" fails the length check. Only the MD5
     * hash reaches setPayPass.
     */
    private void regisMap() {
        String pass = "" + edPassword.getText().toString();
        String phone = "" + edPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 6) {
            ToastUtil.toast("请输入6位长度的数字密码");
            return;
        }
        if (!phone.equals(pass)) {
            ToastUtil.toast("请确认两次输入的密码是否一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + userStorage.getUid());
        map.put("pass", SecurityUtil.getMD5(pass));
        setPayPassPresenter.setPayPass(SecurityUtil.getMD5(pass));
    }


    private void ChagePayPassMap() {
        String forPass = "" + ed_forPass.getText().toString();
        String pass = "" + edPassword.getText().toString();
        String phone = "" + edPhone.getText().toString();
        // The old password only has to be non-empty, and the new one follows regisMap's rules.
        // Both are MD5-hashed before ChagePayPass is called.
        if (TextUtils.isEmpty(forPass)) {
            ToastUtil.toast("请输入原支付密码");
            return;
        }
        if (TextUtils.isEmpty(phone) || phone.length() != 6) {
            ToastUtil.toast("请输入6位长度的数字密码");
            return;
        }
        if (!phone.equals(pass)) {
            ToastUtil.toast("请确认两次输入的密码是否一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userid", "" + userStorage.getUid());
        map.put("oldpass", SecurityUtil.getMD5(forPass));
        map.put("newpass", SecurityUtil.getMD5(pass));
        setPayPassPresenter.ChagePayPass(SecurityUtil.getMD5(forPass), SecurityUtil.getMD5(pass));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The net view is reset to its complete state on every resume.
        mNetView.setCurrentState(NetView.COMPELETE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending subscriptions when the screen is destroyed.
        setPayPassPresenter.unSebscribersAll();
    }
}
