/*
 * Shows the signed-in user's face image, real name and phone, all read from the application's user
 * storage, and hands every tap to a UserDataPresenter that calls back through the UserDataView
 * methods. To replace the face, the presenter starts a TakePhoto capture or album pick with
 * cropping. takeSuccess then passes the compressed file to upDateImg, which Base64-encodes it for
 * UploadFace. On a reply, updateUserFaceUrl stores and shows the new URL. A dimming background
 * inflated from a ViewStub is shown whenever a popup opens. The presenter is created in
 * initIntentData, attached in initView, and unsubscribed and detached in onDestroy.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.DbUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Registered with the router as "UserDataActivity"; navigation to it goes through the
 * "MineInterceptor" interceptor first.
 */
@Route(value = {"UserDataActivity"}, interceptors = {"MineInterceptor"})
public class UserDataActivity extends BaseTakePhotoActivity implements UserDataView {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.iv_user_face)
    ImageView mIvUserFace;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_phone)
    TextView mTvPhone;
    @BindView(R2.id.ll_user_face)
    LinearLayout mLlUserFace;
    @BindView(R2.id.ll_your_name)
    LinearLayout mLlYourName;
    @BindView(R2.id.ll_change_phone)
    LinearLayout mLlChangePhone;
    @BindView(R2.id.vs_bg)
    ViewStub mVsBg;

    private View mBg;
    // onResume reloads name and phone only while this is true, then clears it. Because it is
    // public and static, other screens can set it to ask for a reload on the next resume. It
    // starts true, so the first resume also reloads.
    public static boolean isrefersh = true;
    //定义底部弹出框
    private TextView mTvCancel;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    private LinearLayout mLlRoot;

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected void initIntentData() {
        // initView dereferences this presenter, so this hook has to run before it; the activity
        // itself is passed as the presenter's Context.
        mUserDataPresenter = new UserDataPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_userdata;
    }

    @Override
    public void initInjector() {

    }

    // Opens this screen with a fade; finish() applies the same fade on the way out.
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, UserDataActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("个人资料");
        // The presenter is both top-bar listeners: left finishes the activity, right opens the
        // four-item menu popup.
        mLayoutTop.setLeftOnClickListener(mUserDataPresenter);
        mLayoutTop.setRightOnClickListener(mUserDataPresenter);
        // Must precede any click, since every presenter handler reaches the activity through
        // getMvpView.
        mUserDataPresenter.attachView(this);
        ImageLoaderUtils.loadFaceCircleImageView(getApplicationComponent().getUserStorage().getUser().getUserface(), mIvUserFace);
        mTvName.setText(getApplicationComponent().getUserStorage().getUser().getRealname());
        mTvPhone.setText(getApplicationComponent().getUserStorage().getUser().getPhone());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R2.id.ll_user_face)
    void onClickForLlUserFace() {
        mUserDataPresenter.onClickForLlUserFace();
    }

    // Same anchor that showRightTopPopwindow drops the menu from.
    @Override
    public View getPopToPosition() {
        return mLayoutTop.getRightView();
    }

    @Override
    public void initBottomPopwindow(View contentView) {
        // Called by the presenter only once, when it first inflates the bottom popup, so these
        // four listeners are set once. The presenter's onClick tells them apart by view id.
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        mLlRoot.setOnClickListener(mUserDataPresenter);
        mTvFromAlbum.setOnClickListener(mUserDataPresenter);
        mTvTakePhoto.setOnClickListener(mUserDataPresenter);
        mTvCancel.setOnClickListener(mUserDataPresenter);
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        initBg();
        // Anchored under the face image with no offset; the presenter builds this popup
        // MATCH_PARENT in both directions.
        buttomPopwindow.showAsDropDown(mIvUserFace, 0, 0);
    }

    // A ViewStub can be inflated only once, so the first popup inflates it and later popups just
    // make the same view visible again; the dim colour is reapplied each time.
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
    public void showBg(boolean isshow) {
        // Before the first popup the stub is not inflated, so this is a no-op; for example, the
        // presenter's showBg(true) before the first menu popup does nothing and initBg then
        // inflates it.
        if (mBg != null) {
            if (isshow) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showRightTopPopwindow(PopWindowUtils rightTopPopWindow) {
        initBg();
        // Dropped 10 px below the top bar's right view.
        rightTopPopWindow.showAsDropDown(mLayoutTop.getRightView(), 0, 10);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isrefersh) {
            mTvName.setText(getApplicationComponent().getUserStorage().getUser().getRealname());
            mTvPhone.setText(getApplicationComponent().getUserStorage().getUser().getPhone());
            isrefersh = false;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Base handling first; only the first image of the result is used by upDateImg.
        super.takeSuccess(result);
        upDateImg(result.getImages());
    }

    UserDataPresenter mUserDataPresenter;

    // Copies the compressed file into memory in 1024-byte chunks and Base64-encodes it; with the
    // 102,400-byte compression cap, a full-size file becomes about 136,536 characters, plus the
    // line breaks Base64.DEFAULT inserts. If reading throws, the stream stays empty, the string is
    // empty and the toast is shown instead of uploading.
    private void upDateImg(ArrayList<TImage> images) {
        File file = new File(images.get(0).getCompressPath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //将图片转换成Byte[]
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = pis.read(buffer)) != -1) {
                stream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将Byte[]转换成String
        byte[] byteArray = stream.toByteArray();
        String stringPhoto = new String(Base64.encode(byteArray, Base64.DEFAULT));
        if (stringPhoto.length() > 0) {
            // The uid is passed as a string; UploadFace turns it into an Integer.
            mUserDataPresenter.UploadFace(getApplicationComponent().getUserStorage().getUid(), stringPhoto);
        } else {
            ToastUtil.toast("图片处理失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's request subscriptions, then detaches the view.
        mUserDataPresenter.unSebscribersAll();
        mUserDataPresenter.detachView();
    }

    @Override
    public void updateUserFaceUrl(String userface) {
        // Updates the in-memory user, persists it through DbUtils, records the current time under
        // "time" in the "myPref" preferences, and then reloads the face from the new URL.
        getApplicationComponent().getUserStorage().getUser().setUserface(userface);
        DbUtils.insertOrUpdateUser(getApplicationComponent().getUserStorage().getUser());
        ToastUtil.toast("头像更换成功");
        SharedPreferences sp = getSharedPreferences("myPref", MODE_WORLD_READABLE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("time", String.valueOf(System.currentTimeMillis()));
        editor.commit();
        ImageLoaderUtils.loadFaceCircleImageView(getApplicationComponent().getUserStorage().getUser().getUserface(), mIvUserFace);
    }

    @OnClick(R2.id.ll_your_name)
    void onClickForLlYourName() {
        mUserDataPresenter.onClickForLlYourName();
    }

    @OnClick(R2.id.ll_change_phone)
    void onClickForLlChangePhone() {
        mUserDataPresenter.onClickForLlChangePhone();
    }

    @OnClick(R2.id.ll_change_payPass)
    void onClickForChagePayPass(){
        // Goes straight to the pay-password route without the presenter, using the same fade
        // animations.
        Router.build("SetPayPassActivity").anim(R.anim.fade_in, R.anim.fade_out).go(this);
    }

}
