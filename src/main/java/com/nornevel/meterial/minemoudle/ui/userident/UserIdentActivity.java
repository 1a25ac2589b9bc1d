/*
 * Shows a real-name verification form: a name field, a certificate photo and the current review
 * status. `initIntentData` creates the presenter, `initView` hands it the title-bar clicks, and
 * `initData` asks it for the status, which comes back through `setState`. Tapping the image makes
 * the presenter build a bottom popup, which this class wires and shows over a lazily inflated
 * overlay. A camera or album pick ends in `takeSuccess`, which stores the picture as Base64 in
 * `stringPhoto`. Submit passes the stored uid, the typed name and `stringPhoto` to the presenter.
 */
package com.nornevel.meterial.minemoudle.ui.userident;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * 实名认证
 */
@Route(value = "UserIdentActivity", interceptors = {"MineInterceptor"})
public class UserIdentActivity extends BaseTakePhotoActivity implements UserIdentView {
    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R2.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R2.id.iv_certi)
    ImageView imCerti;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    @BindView(R2.id.ed_name)
    EditText edName;
    @BindView(R2.id.vs_bg)
    ViewStub mVsBg;
    @BindView(R2.id.tv_state)
    TextView tvState;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    // Set in `initIntentData`; `initView`, `initData` and every click handler dereference it, so
    // it must exist before any of them runs.
    private UserIdentPresenter mUserIdentPresenter;
    // Overlay inflated from `mVsBg` on the first popup; it stays null until then, and `showBg`
    // relies on that.
    private View mBg;
    private TextView mTvCancel;
    private LinearLayout mLlRoot;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    // Base64 text of the last picked image; null until a pick succeeds, and the presenter refuses
    // to submit while it is null.
    private String stringPhoto;


    @OnClick(R2.id.iv_certi)
    void onClickForCerti(){
        mUserIdentPresenter.onClickForCerti();
    }

    @OnClick(R2.id.tv_submit)
    void onClickForSubmit(){
        // Name and photo are read at click time, so the values submitted are whatever the form
        // holds at that moment.
        mUserIdentPresenter.onClickForAuth(getApplicationComponent().getUserStorage().getUid(),edName.getText().toString(),stringPhoto);
    }
    @OnClick({R2.id.iv_certi, R2.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
    // Starts this screen with a fade transition; `finish` applies the same fade on the way out.
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,UserIdentActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }
    @Override
    protected void initIntentData() {
        mUserIdentPresenter = new UserIdentPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userid;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop.setTitle("实名认证");
        // The presenter listens to both title-bar buttons: left finishes the screen, right does
        // nothing.
        layoutTop.setLeftOnClickListener(mUserIdentPresenter);
        layoutTop.setRightOnClickListener(mUserIdentPresenter);
        mUserIdentPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUserIdentPresenter.getUserAuth(getApplicationComponent().getUserStorage().getUid());
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    @Override
    public void initBottomPopwindow(View contentView) {
        // These ids belong to the popup layout the presenter inflated. All four views route their
        // clicks to the presenter's `onClick`, which tells them apart by id.
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        mLlRoot.setOnClickListener(mUserIdentPresenter);
        mTvFromAlbum.setOnClickListener(mUserIdentPresenter);
        mTvTakePhoto.setOnClickListener(mUserIdentPresenter);
        mTvCancel.setOnClickListener(mUserIdentPresenter);
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        // The overlay is made visible before the popup appears; the presenter's `onDismiss` hides
        // it again through `showBg(false)`.
        initBg();
        buttomPopwindow.showAsDropDown(imCerti,0,0);
    }

    // A `ViewStub` can be inflated only once, so the first call inflates it and keeps the result
    // in `mBg`. Later calls just make that view visible again.
    private void initBg() {
        if (mBg == null) {
            mVsBg.setLayoutResource(R.layout.userdata_bg);
            mBg = mVsBg.inflate();
        } else {
            showBg(true);
        }
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean b) {
        // Before the first popup there is no overlay, so the call is ignored.
        if (mBg == null) {
        } else {
            if (b) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The presenter enables compression before each pick, so only the first image's compressed
        // path is used.
        upDateImg(result.getImages());
    }

    private void upDateImg(ArrayList<TImage> images) {
        // Reads the whole compressed file into memory in 1024-byte chunks.
        File file = new File(images.get(0).getCompressPath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[] bufcerte = new byte[1024];
            int count = 0;
            while ((count=pis.read(bufcerte)) != -1) {
                baos.write(bufcerte, 0, count);
            }
        } catch (Exception e) {
            // A read failure is only logged; the bytes gathered so far, possibly none, are still
            // encoded below.
            e.printStackTrace();
        }

        byte[] cer = baos.toByteArray();
        // `Base64.DEFAULT` wraps the output with line breaks. Every 3 input bytes become 4
        // characters, so a 3000-byte image yields 4000 characters plus newlines.
        stringPhoto = new String(Base64.encode(cer, Base64.DEFAULT));
        // The file is decoded a second time, only for the on-screen preview.
        Bitmap bmp = BitmapFactory.decodeFile(images.get(0).getCompressPath());
        imCerti.setImageBitmap(bmp);
        // Clears the re-upload hint that the rejected state puts here.
        tvTips.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setState(AuthBean authBean) {

        // The status string is parsed as an int. The codes 0, 1 and 2 get their own messages; -1
        // and any other value show the same fill-in tip.
        switch (Integer.valueOf(authBean.getPersonalAuth())){
            case -1:
                tvState.setText("温馨提示:请认真填写相关信息,保证信息的真实性。");
                break;
            case 0:
                tvState.setText("您已提交认证，正在审核中");
                setView(authBean);
                break;
            case 1:
                tvState.setText("您已成功认证");
                setView(authBean);
                break;
            // Rejected: the form stays editable and is prefilled with the earlier name and
            // picture. `stringPhoto` stays null until a new pick, so the old picture alone cannot
            // be resubmitted.
            case 2:
                tvState.setText("您提交的认证失败了，请重新提交");
                tvState.setTextColor(Color.GREEN);
                tvTips.setText("请重新上传");
                edName.setText(authBean.getPersonalAuthData().getName());
                ImageLoaderUtils.loadImageView(authBean.getPersonalAuthData().getPic(),imCerti);
                break;
            default:
                tvState.setText("温馨提示:请认真填写相关信息,保证信息的真实性。");
                break;
        }
    }
    // Used for the pending and verified states. It locks the name, submit button and image, then
    // shows the data already submitted.
    private void setView(AuthBean authBean){
        edName.setEnabled(false);
        tvSubmit.setEnabled(false);
        imCerti.setClickable(false);
        tvTips.setText("");
        edName.setText(authBean.getPersonalAuthData().getName());
        ImageLoaderUtils.loadImageView(authBean.getPersonalAuthData().getPic(),imCerti);
    }
}
