/*
 * Handles the profile screen's clicks, the two popups, the photo flow and the face upload, working
 * on the activity only through getMvpView. The top-right menu and the bottom photo chooser are
 * each built on first use and reused after that. Before a capture or album pick starts, TakePhoto
 * is given compression, option and crop settings. UploadFace sends the Base64 image through
 * mUserApi and passes the returned picture URL back to the view. The inherited context, mUserApi
 * and getSubscriber come from MineModulePresenter.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.FaceBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.RightTopPopwindow;
import com.chenenyu.router.Router;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * One object serves as the top-bar left and right listener, the bottom popup's dismiss listener,
 * the click listener for its rows, and the four menu-item listeners.
 */
public class UserDataPresenter extends MineModulePresenter<UserDataView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, PopupWindow.OnDismissListener, View.OnClickListener, RightTopPopwindow.OnOneClickListener, RightTopPopwindow.OnTowClickListener, RightTopPopwindow.OnThreeClickListener, RightTopPopwindow.OnFourClickListener {

    private PopWindowUtils mButtomPopwindow;
    private View mContentView;
    private UserStorage mUserStorage;
    private PopWindowUtils mRightTopPopWindow;
    private RightTopPopwindow mRightTopPopwindowView;
    private int mwidth;
    public UserDataPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {
        // Built only when either reference is missing, so the menu view and its listeners are
        // created once per presenter.
        if (mRightTopPopWindow == null || mRightTopPopwindowView == null) {
            mRightTopPopwindowView = new RightTopPopwindow(context);
            initRightTopPopwindow(mRightTopPopwindowView);
            mRightTopPopWindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mRightTopPopwindowView)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(R.style.rightTopPop)
                    .create();
        }
        // Asks for the dim before showing; on the very first menu this is a no-op, and the
        // activity's initBg inflates the background instead.
        getMvpView().showBg(true);
        getMvpView().showRightTopPopwindow(mRightTopPopWindow);
    }

    private void initRightTopPopwindow(RightTopPopwindow rightTopPopwindowView) {
        // Sets an icon and a label for each of the four menu items; their click handlers are the
        // four methods at the end of this class.
        rightTopPopwindowView.setOne(R.mipmap.pop_message, "消息");
        rightTopPopwindowView.setTow(R.mipmap.pop_product, "产品管理");
        rightTopPopwindowView.setThree(R.mipmap.pop_help, "帮助");
        rightTopPopwindowView.setFour(R.mipmap.pop_user, "账户中心");
        rightTopPopwindowView.setOnOneClickListener(this);
        rightTopPopwindowView.setOnTowClickListener(this);
        rightTopPopwindowView.setOnThreeClickListener(this);
        rightTopPopwindowView.setOnFourClickListener(this);
    }

    public void onClickForLlUserFace() {
        // Inflated and built only once; initBottomPopwindow sits inside this block so row
        // listeners are attached to this content view a single time.
        if (mContentView == null || mButtomPopwindow == null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPop)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    .create();
            // Lets the full-screen popup resize when a soft keyboard appears.
            mButtomPopwindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getMvpView().initBottomPopwindow(mContentView);
        }
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }

    public void onClickForLlYourName() {
        Bundle b = new Bundle();
        // Both routed screens receive isLogin=true together with the fade animations.
        b.putBoolean("isLogin",true);
        Router.build("UserDataNameActivity").with(b).anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    public void onClickForLlChangePhone() {
        Bundle b = new Bundle();
        b.putBoolean("isLogin",true);
        Router.build("UserDataPhoneActivity").with(b).anim(R.anim.fade_in, R.anim.fade_out).go(context);
    }

    @Override
    public void onDismiss() {
        // Only the bottom popup registers this dismiss listener, so dismissing it hides the dim;
        // the menu popup is built without one.
        getMvpView().showBg(false);
    }

    @Override
    public void onClick(View v) {
        // ll_root fills the full-screen popup, so tapping outside the three rows closes it, just
        // as Cancel does.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {
            if (mButtomPopwindow != null)
                mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_take_photo) {
            ToastUtil.toast("拍照");
            // Starts a camera capture with crop, then closes the popup.
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_from_album) {
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException when uid is not numeric. On success the view
     * receives faceBean.getPic() as the new face URL.
     */
    public void UploadFace(String uid, String param) {
        mUserApi.modFace(Integer.valueOf(uid), param,
                getSubscriber(new SubscriberOnNextListener<FaceBean>() {
                    @Override
                    public void onNext(FaceBean faceBean) {
                        getMvpView().updateUserFaceUrl(faceBean.getPic());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true)
        );
    }

    /**
     * Compression and option settings are applied before the pick call, which starts the flow; the
     * result comes back through the activity's takeSuccess.
     */
    private void takePhoto(TakePhoto takePhoto) {
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    private void fromAlbum() {
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        // Despite its name, configCrop starts the gallery pick with crop.
        configCrop(getMvpView().getTakePhoto(), imageUri);
    }

    private void configCrop(TakePhoto takePhoto, Uri imageUri) {
        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
    }

    private Uri configURI() {
        // Each pick writes to a fresh file named by the current millisecond under /xyc on external
        // storage; mkdirs creates that folder the first time.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Asks TakePhoto to use its own gallery and to correct the image.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩属性
     */
    private static final int MAXSIZE = 100 * 1024;
    /**
     * The 800 by 800 values are used both as the compression pixel limit and as the crop output
     * size.
     */
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean ENABLERAWFILE = false;

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = MAXSIZE;
        int width = WIDTH;
        int height = HEIGHT;
        boolean showProgressBar = SHOWPROGRESSBAR;
        boolean enableRawFile = ENABLERAWFILE;
        CompressConfig config;
        // The pixel limit is the larger side: 800 and 800 give 800. The size limit is MAXSIZE, 100
        // × 1024 = 102,400 bytes, and the raw file is not kept.
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // Compression runs without a progress bar.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    /**
     * 裁剪属性配置
     *
     */
    private static final boolean WITHWONCROP = true;

    /**
     * Crop output is fixed at 800 × 800 using TakePhoto's own crop screen.
     */
    private CropOptions getCropOptions() {
        int height = HEIGHT;
        int width = WIDTH;
        boolean withWonCrop = WITHWONCROP;

        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    /**
     * The four menu-item handlers have empty bodies, so tapping a menu item runs no code here.
     */
    @Override
    public void onOneClick(View v) {

    }

    @Override
    public void onTowClick(View v) {

    }

    @Override
    public void onThreeClick(View v) {

    }

    @Override
    public void onFourClick(View v) {

    }
}
