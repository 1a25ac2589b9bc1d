/*
 * Handles the verification screen's title-bar actions, the photo-source popup, camera and gallery
 * picks through TakePhoto, and the two server calls. `onClickForCerti` builds the popup once,
 * gives its content view to the view for wiring, then shows it. Popup clicks return to `onClick`,
 * which either dismisses or starts a pick after applying the shared compression, option and crop
 * settings. `getUserAuth` fetches the status and forwards it to `setState`. `onClickForAuth`
 * checks the name length and photo presence before posting.
 */
package com.nornevel.meterial.minemoudle.ui.userident;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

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

public class UserIdentPresenter extends MineModulePresenter<UserIdentView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Shared pick settings: own crop at 800×800, compression with 100 * 1024 = 102400 as the size
     * limit, no progress bar, raw file not kept.
     */
    private static final boolean WITHWONCROP = true;//裁剪
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean ENABLERAWFILE = false;
    private static final int MAXSIZE = 100 * 1024;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;
    /**
     * 底部弹出popwindow
     */
    private PopWindowUtils mButtomPopwindow;
    /**
     * Kept with `mButtomPopwindow` so the popup and its wiring are built only once.
     */
    private View mContentView;


    public UserIdentPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);

    }

    @Override
    public void onLeftClick(View v) {
        this.getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    /**
     * 弹出底部popwindow
     */
    public void onClickForCerti() {
        // Rebuilds when either piece is missing, and only then calls `initBottomPopwindow`; later
        // taps reuse the wired popup.
        if (mContentView == null || mButtomPopwindow == null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPop)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
            getMvpView().initBottomPopwindow(mContentView);
        }
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }


    @Override
    public void onDismiss() {
        // Every dismissal path (outside tap, cancel, after a pick) comes through here and hides
        // the overlay.
        getMvpView().showBg(false);
    }


    @Override
    public void onClick(View v) {
        // Taps on the content root `ll_root` or on cancel only close the popup.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {
            if (mButtomPopwindow != null) {
                mButtomPopwindow.dissmiss();
            }
        } else if (v.getId() == R.id.tv_take_photo) {
            ToastUtil.toast("拍照");
            // The pick is launched first and the popup closed afterwards; the result arrives later
            // in the activity's `takeSuccess`.
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_from_album) {
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto(TakePhoto takePhoto) {
        // Compression and options are set on the view's TakePhoto before launching, so they apply
        // to this capture.
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    /**
     * 相册
     */
    private void fromAlbum() {
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        configCrop(getMvpView().getTakePhoto(), imageUri);
    }

    /**
     * 使用TakePhoto自带的裁剪
     */
    private void configCrop(TakePhoto takePhoto, Uri imageUri) {
        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
    }

    /**
     * 存储图片
     */
    private Uri configURI() {
        // Each pick gets a new file named with the current milliseconds under `xyc` in external
        // storage, so earlier picks are not overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        //如果没有改路径,则创建该文件下,
        if (!file.getParentFile().exists()) {
            // `mkdirs` also creates missing parent folders; its result is not checked.
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * 图片选取的配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //使用TakePhoto自带的相册
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 图片压缩，设置压缩之后的大小，宽和高
     */
    private void configCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(MAXSIZE)
                .setMaxPixel(WIDTH >= HEIGHT ? WIDTH : HEIGHT)
                .enableReserveRaw(ENABLERAWFILE)
                .create();
        takePhoto.onEnableCompress(config, SHOWPROGRESSBAR);
    }

    /**
     * 使用TakePhoto自带的裁剪，设置裁剪的宽和高
     */
    private CropOptions getCropOptions() {
        int height = HEIGHT;
        int width = WIDTH;
        boolean withWonCrop = WITHWONCROP;
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to a fixed 800×800 output using TakePhoto's own cropper.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
    public void onClickForAuth(String userid,String name,String idcardz){
        // Accepts names of 2 to 9 characters: "AB" passes, a 10-character name is rejected. Only
        // then is the photo checked.
        if(name.length()>=2&& name.length() <10){
            if(idcardz!=null){
                // The uid string is parsed as an int. The reply only produces a toast; errors are
                // swallowed by the empty `onError`.
                mUserApi.Auth(Integer.valueOf(userid),name,idcardz,getSubscriber(new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if(baseBean.isSuccess()){
                            ToastUtil.toast("提交成功");
                        }else {
                            ToastUtil.toast("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },true));
            }else{
                ToastUtil.toast("请选择照片");
            }
        }else{
           ToastUtil.toast("名字长度不正确");
        }
    }
    public void getUserAuth(String userid){
        mUserApi.getAuth(Integer.valueOf(userid),getSubscriber(new SubscriberOnNextListener<AuthBean>() {
            @Override
            public void onNext(AuthBean authBean) {
                // The view turns the status into locked, editable or prefilled form states.
                getMvpView().setState(authBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        },true));
    }
}
