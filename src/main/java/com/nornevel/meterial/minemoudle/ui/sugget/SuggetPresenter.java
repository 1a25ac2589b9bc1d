/*
 * Drives the feedback screen for SuggetView by building and showing the bottom photo chooser,
 * configuring the TakePhoto helper before each capture or gallery pick, and validating and sending
 * the feedback. It is the click listener for the title bar and for every popup option. It is also
 * the popup's dismiss listener, which hides the dimming background. The popup and its content view
 * are created together on first use and reused afterwards, and the image itself reaches this class
 * only as the Base64 string passed at submit time.
 */
package com.nornevel.meterial.minemoudle.ui.sugget;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nornevel.meterial.minemodule.R;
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
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 意见反馈presenter
 */

public class SuggetPresenter extends MineModulePresenter<SuggetView> implements LayoutTop.OnLeftClickListener,
        LayoutTop.OnRightClickListener, PopupWindow.OnDismissListener, View.OnClickListener{
    /**
     * Created together with mContentView on first use and reused for every later showing.
     */
    private PopWindowUtils mButtomPopwindow;
    private View mContentView;



    public SuggetPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }




    @Override
    public void onLeftClick(View v) {
        // The back arrow closes the screen through the view.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }
    public void onClickForCerti() {
        // Builds the popup only when either piece is missing, then lets the view wire up the
        // option buttons. Later taps only show it again.
        if (mContentView == null||mButtomPopwindow==null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context).setView(mContentView)
                    .setOnDissmissListener(this)//设置Dissmiss监听
                    .setAnimationStyle(R.style.bottomPop)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
            getMvpView().initBottomPopwindow(mContentView);
        }
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }

    @Override
    public void onDismiss() {
        // Hides the dimming layer whenever the popup reports a dismissal, whichever path closed
        // it.
        getMvpView().showBg(false);
    }
    @Override
    public void onClick(View v) {
        // A tap on the full-size root outside the options, or on cancel, only closes the popup.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {
            if (mButtomPopwindow != null) {
                mButtomPopwindow.dissmiss();
            }
        } else if (v.getId() == R.id.tv_take_photo) {
            ToastUtil.toast("拍照");
            // The camera and gallery branches start the pick before dismissing. They can rely on
            // the popup existing because these buttons belong to it.
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_from_album) {
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    /**
     * 照相
     */
    private void takePhoto(TakePhoto takePhoto) {
        // Compression and options are set on the view's TakePhoto before capture starts, so they
        // apply to this capture, which writes to the new file URI.
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
         takePhoto.onPickFromCapture(imageUri);
    }



    private static final boolean WITHWONCROP = true;
    /**
     * 从相册中获取
     */
    private void fromAlbum() {
        // These settings must be applied before configCrop, which is the call that actually opens
        // the gallery.
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        configCrop(getMvpView().getTakePhoto());
    }

    private void configCrop(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }


    /**
     * 是否显示压缩进度条
     */
    private static final boolean SHOWPROGRESSBAR = false;
    /**
     * WIDTH and HEIGHT are both 800, so the longer-side limit passed to compression is 800 pixels.
     */
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;
    /**
     * 最大上传图片大小
     */
    private static final int MAXSIZE = 100*1024;
    /**
     * 是否保留原图
     */
    private static final boolean ENABLERAWFILE = false;

    /**
     * 配置uri地址
     */
    private Uri configURI() {
        // Each capture gets a fresh file named by the current millisecond in an xyc folder on
        // external storage. The folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }


    /**
     * 配置拍照option
     */
    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery and turns on image correction.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    /**
     * 配置压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // Targets at most 102400 bytes (100*1024) and 800 pixels on the longer side, and keeps no
        // raw copy, so the activity reads only the compressed file.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(MAXSIZE).setMaxPixel(WIDTH > HEIGHT ? WIDTH : HEIGHT)
                .enableReserveRaw(ENABLERAWFILE).create();
        // The second argument keeps the compression progress bar hidden.
        takePhoto.onEnableCompress(config, SHOWPROGRESSBAR);
    }
    public void onClickForSubmit(String userid,String content, String contact, String pic) {
        // Content is checked before contact. With a 9-character suggestion the user sees the
        // ten-character prompt even if the contact is empty as well. Length counts UTF-16 units,
        // so ten Chinese characters pass.
        if (content.length() >= 10) {
            if (contact.length() > 0) {
                // userid must parse as an int, otherwise Integer.valueOf throws
                // NumberFormatException before any request is sent.
                mUserApi.Feedback(Integer.valueOf(userid),content,contact,pic,getSubscriber(new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Only a successful response thanks the user and closes the screen. A
                        // failed response or an error leaves the form open as it was.
                        if (bean.isSuccess()) {
                            ToastUtil.toast("感谢您的反馈");
                            getMvpView().activityFinish();
                        }
                    }
                }, true));
            } else {
                ToastUtil.toast("请填写一种联系方式");
            }
        } else {
            ToastUtil.toast("请填写十个字以上的建议");
        }

    }


}
