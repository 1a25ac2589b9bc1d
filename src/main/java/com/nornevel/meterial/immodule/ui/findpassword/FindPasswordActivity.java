/*
 * Screen for entering and confirming a new password for the account id passed in its extras. It
 * reads that id, builds its Dagger component to get a FindPasswordPresenter, sets up the top bar
 * and password fields, then attaches itself as the presenter's view. The submit click and the back
 * arrow are handed to the presenter, which reads the typed text back through the FindPasswordView
 * getters.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.immodule.weight.AsteriskPasswordTransformationMethod;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;

import javax.inject.Inject;

@Route(value = {"FindPasswordActivity"})
public class FindPasswordActivity extends BaseActivity implements FindPasswordView {
    // Extras key under which callers must put the account id; without it the screen closes at
    // once.
    public static final String UID = "uid";
    @Inject
    FindPasswordPresenter mFindPasswordPresenter;

    private FindPasswordComponent mFindPasswordComponent;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_re_password)
    EditText mEtRePassword;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.lt)
    LayoutTop mLt;

    private String uid;

    // A missing bundle and an empty uid are handled the same way: a toast, then finish.
    @Override
    protected void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString(UID);
            if (TextUtils.isEmpty(uid)) {
                ToastUtil.toast("页面数据异常，已关闭此页面");
                finish();
            }
        } else {
            ToastUtil.toast("页面数据异常，已关闭此页面");
            finish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initInjector() {
        mFindPasswordComponent = DaggerFindPasswordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .findPasswordModule(new FindPasswordModule())
                .build();
        // Injection fills mFindPasswordPresenter, which initView uses, so this must run before
        // initView.
        mFindPasswordComponent.inject(this);
    }

    @Override
    protected void initView() {
        mLt.setTitle("密码设置");
        // The presenter handles the top bar's left button, which finishes the screen.
        mLt.setLeftOnClickListener(mFindPasswordPresenter);
        // The masking changes only how the text is displayed, so getPassword and getRePassword
        // still return the typed characters.
        mEtPassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        mEtRePassword.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Attached last, after the fields are bound and set up, so the presenter's calls through
        // getMvpView find working views.
        mFindPasswordPresenter.attachView(this);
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

    @OnClick({R.id.tv_submit})
    void onClickForTvSubmit() {
        mFindPasswordPresenter.onClickForTvSubmit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFindPasswordPresenter.unSebscribersAll();
        mFindPasswordPresenter.detachView();
    }

    @Override
    public String getPassword() {
        return  mEtPassword.getText().toString();
    }

    @Override
    public String getRePassword() {
        return mEtRePassword.getText().toString();
    }

    @Override
    public String getUid() {
        return uid;
    }
}
