/*
 * Presenter behind the company certification screen. It opens the bottom photo popup, built on
 * first use and reused, and handles its entries; for camera or album it configures the TakePhoto
 * helper obtained from the view with compression, options and crop before starting the pick. The
 * picked image goes to the activity's takeSuccess, not back here. It also validates the name and
 * photo before sending the certification request, and loads the current auth record for the view's
 * setState through mUserApi and getSubscriber from the base presenter.
 */
package com.nornevel.meterial.minemoudle.ui.companyident;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

import okhttp3.OkHttpClient;

public class CompanyIdentPresenter extends MineModulePresenter<CompanyIdentView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, PopupWindow.OnDismissListener, View.OnClickListener {

    private PopWindowUtils mButtomPopwindow;
    private View mContentView;

    public CompanyIdentPresenter(RequestHelper mRequestHelper, UserStorage mUserStorage, OkHttpClient mHttpClient, Context context) {
        super(mRequestHelper, mUserStorage, mHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's back button closes the screen through the view.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }
    public void onClickForCerti(){
        // The popup and its content are built on the first tap and then reused; the view wires the
        // entry click listeners only here, so they are set once.
        if (mContentView == null||mButtomPopwindow==null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow, null);
            // This presenter is the dismiss listener, so every way the popup closes ends in
            // onDismiss hiding the dim background.
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPop)
                    .size(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    .create();
            getMvpView().initBottomPopwindow(mContentView);
        }
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }
    @Override
    public void onDismiss() {
        getMvpView().showBg(false);
    }
    @Override
    public void onClick(View v) {
        // Tapping the popup's root layout or cancel only closes it.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {
            if (mButtomPopwindow != null) {
                mButtomPopwindow.dissmiss();
            }
        } else if (v.getId() == R.id.tv_take_photo) {
            ToastUtil.toast("拍照");
            // The capture or gallery flow starts before the popup is dismissed; dismissing then
            // fires onDismiss and hides the background.
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_from_album) {
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }
    private void takePhoto(TakePhoto takePhoto) {
        // Compression and options are set before the pick call, because that call starts the flow
        // that uses them.
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        takePhoto.onPickFromCaptureWithCrop(imageUri,getCropOptions());

    }
    private void fromAlbum() {
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        configCrop(getMvpView().getTakePhoto(), imageUri);
    }
    private void configCrop(TakePhoto takePhoto, Uri imageUri) {
        takePhoto.onPickFromGalleryWithCrop(imageUri,getCropOptions());
    }

    private Uri configURI() {
        // Each pick writes to a new file in the xyc folder of external storage, named by the
        // current time in milliseconds; the folder is created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    private void configCompress(TakePhoto takePhoto) {
        // With the constants below the limit is 100 * 1024 = 102400 bytes, and the pixel limit is
        // the larger of width and height, 800 here; the raw file is not kept and no progress bar
        // is shown.
        int maxSize = MAXSIZE;
        int width = WIDTH;
        int height = HEIGHT;
        boolean showProgressBar = SHOWPROGRESSBAR;
        boolean enableRawFile = ENABLERAWFILE;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }
    private static final int MAXSIZE = 100 * 1024;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean ENABLERAWFILE = false;
    private static final boolean WITHWONCROP = true;
    /**
     * Crops to an 800 x 800 output using the library's own crop screen.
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

    public void onClickForCompanyAuth(String uid,String name,String pic){
        // The name must be 2 to 9 characters: "AB" passes, a 10-character name is rejected; the
        // name is checked before the photo, so one message shows per tap.
        if (name.length()>=2&&name.length()<10){
            if (pic!=null){
        // The reply only toasts success or failure; the displayed state is not reloaded after
        // submitting.
        mUserApi.CompanyAuth(Integer.valueOf(uid), name,pic, getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()){
                    ToastUtil.toast("提交成功");
                }else{
                    ToastUtil.toast("提交失败");
                }

            }

            @Override
            public void onError(Throwable throwable) {

            }
        },true));
        }else{
                ToastUtil.toast("请选择照片");
            }

        }else{
            ToastUtil.toast("单位名称长度不正确");
        }
    }
    public void getCompanyAuth(String uid){
        // The fetched record goes straight to the view's setState; onError is empty, so a failed
        // load leaves the state text as it was.
        mUserApi.getAuth(Integer.valueOf(uid), getSubscriber(new SubscriberOnNextListener<AuthBean>() {
            @Override
            public void onNext(AuthBean authBean) {
                getMvpView().setState(authBean);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        },true));
    }
}
