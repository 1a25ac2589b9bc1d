/*
 * Edit screen for one delivery address, used both to add a new address and to change or delete an
 * existing one. It reads the existing values from the launching Intent and fills the form with
 * them. It forwards every click and keyboard action to the injected presenter, which reads the
 * form back through the AddressEditView getters. A position extra of -1 selects add mode, and any
 * other value selects edit mode. initView uses the presenter, so injection must already have
 * happened when it runs.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.chenenyu.router.annotation.Route;

import javax.inject.Inject;

/**
 * Registers this screen under a route name so the router can open it by string instead of by
 * class.
 */
@Route("AddressEditActivity")
public class AddressEditActivity extends BaseActivity implements AddressEditView {

    /**
     * Null until initInjector runs. Every click handler below depends on it.
     */
    @Inject
    AddressEditPresenter mAddressEditPresenter;
    @BindView(R2.id.iv_left)
    ImageView mIvLeft;
    @BindView(R2.id.fl_left)
    FrameLayout mFlLeft;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_save)
    TextView mTvSave;
    @BindView(R2.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R2.id.et_address)
    EditText mEtAddress;
    @BindView(R2.id.tv_delete)
    TextView mTvDelete;
    @BindView(R2.id.ll_default)
    LinearLayout mLlDefault;
    @BindView(R2.id.iv_checked)
    ImageView mIvChecked;
    /**
     * Address values from the Intent. getStringExtra returns null for a missing extra, so in add
     * mode these stay null and are never shown.
     */
    private String mName;
    private String mPhone;
    private String mPname;
    private String mCname;
    private String mRname;
    private String mAddress;
    /**
     * -1 means a new address. Any other value is the entry's index in the caller's list. The
     * presenter treats index 0 as the default address.
     */
    private int mPosition;
    private int mId;


    @OnClick(R2.id.ll_default)
    void onClickForLlDefault() {

        mAddressEditPresenter.onClickForLlDefault();
    }

    @OnClick(R2.id.tv_delete)
    void onClickForTvDelete() {
        mAddressEditPresenter.onClickForTvDelete();
    }

    @OnClick(R2.id.fl_left)
    void onClickForFlLeft() {
        mAddressEditPresenter.onClickForFlLeft();
    }

    @OnClick(R2.id.tv_save)
    void onClickForTvSave() {
        mAddressEditPresenter.onClickForTvSave();
    }

    @OnClick(R2.id.ll_address)
    void onClickForLlAddress() {

        mAddressEditPresenter.onClickForLlAddress();
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mPhone = intent.getStringExtra("phone");
        mPname = intent.getStringExtra("pname");
        mCname = intent.getStringExtra("cname");
        mRname = intent.getStringExtra("rname");
        mAddress = intent.getStringExtra("address");
        // A missing position extra falls back to -1, which puts the screen in add mode.
        mPosition = intent.getIntExtra("position", -1);
        // The id also defaults to -1. getId then returns "-1" for a new address.
        mId = intent.getIntExtra("id", -1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initInjector() {
        // Combines the activity module, the application component and the empty AddressEditModule.
        // inject then fills mAddressEditPresenter.
        AddressViewCompoent addressViewCompoent = DaggerAddressViewCompoent.builder().activityModule(new ActivityModule(this)).
                applicationComponent(getApplicationComponent()).addressEditModule(new AddressEditModule()).build();
        addressViewCompoent.inject(this);
    }

    @Override
    protected void initView() {


        mTvTitle.setText("编辑收货地址");

        // Edit mode: the form is prefilled, delete is shown, and the default toggle is hidden.
        if (mPosition != -1) {
            mEtName.setText(mName);
            mEtPhone.setText(mPhone);
            // The three region names are joined with no separator. For example, "A" + "B" + "C"
            // displays as "ABC".
            String address = mPname + mCname + mRname;
            mTvAddress.setText(address);
            mEtAddress.setText(mAddress);
            // Seeds the picker with the stored region names. A save without reopening the picker
            // then still sends the original province, city and region.
            mAddressEditPresenter.initState(mPname, mCname, mRname);
            mTvDelete.setVisibility(View.VISIBLE);
            // In edit mode the presenter derives the default flag from the position, so the manual
            // toggle is not offered.
            mLlDefault.setVisibility(View.GONE);
        } else {
            mTvDelete.setVisibility(View.GONE);
            mLlDefault.setVisibility(View.VISIBLE);
        }

        // The presenter handles the IME action on all three inputs by closing the keyboard.
        mEtAddress.setOnEditorActionListener(mAddressEditPresenter);
        mEtPhone.setOnEditorActionListener(mAddressEditPresenter);
        mEtName.setOnEditorActionListener(mAddressEditPresenter);
        // Attaching the view is what lets the presenter's getMvpView calls reach this activity.
        mAddressEditPresenter.attachView(this);
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending request subscriptions are cancelled before the view is detached. The picker is
        // released last.
        mAddressEditPresenter.unSebscribersAll();
        mAddressEditPresenter.detachView();
        mAddressEditPresenter.recycler();
    }

    @Override
    public void refreshAddress(String address) {

        mTvAddress.setText(address);
    }


    @Override
    public String getNameString() {
        return mEtName.getText().toString();
    }

    @Override
    public String getPhoneString() {
        return mEtPhone.getText().toString();
    }

    @Override
    public String getDescString() {
        return mEtAddress.getText().toString();
    }

    @Override
    public void refreshChecked(boolean isDefault) {
        mIvChecked.setImageResource(isDefault ? R.mipmap.address_select : R.mipmap.address_normal);
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    /**
     * The int id is converted to its decimal string, for example 42 becomes "42".
     */
    @Override
    public String getId() {
        return mId + "";
    }
}
