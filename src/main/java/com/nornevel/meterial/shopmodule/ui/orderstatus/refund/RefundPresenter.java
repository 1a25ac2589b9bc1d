/*
 * Drives the refund screen. It checks that a reason was entered, then sends the refund request
 * with the user id, order sn, reason and Base64 photo. On success it shows a toast, posts EventBus
 * events so the order lists update, and finishes the activity. It also owns the bottom
 * photo-source popup, built on the first photo tap and reused, and sets compression and options on
 * the TakePhoto helper before starting a camera capture or a gallery pick. Clicks from the popup
 * and from the top bar's back arrow arrive here, so the view must be attached before any of them
 * fire.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPostRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitPostRefreshEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;

import de.greenrobot.event.EventBus;

import java.io.File;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class RefundPresenter extends ShopBasePresenter<RefundView> implements
        LayoutTop.OnLeftClickListener,
        PopupWindow.OnDismissListener{

    private static final boolean WITHWONCROP = true;
    private PopWindowUtils mButtomPopwindow;
    private View mContentView;

    //压缩设置
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean ENABLERAWFILE = false;
    /**
     * 102400 bytes is 100 KB, the size target given to CompressConfig.
     */
    private static final int MAXSIZE = 102400;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;

    @Inject
    public RefundPresenter(Activity context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    public void refund(String uid, String sn, String reason, String pic){
        Subscriber s = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.isSuccess()){
                    ToastUtil.toast("申请退款中");
                    // Index and position are read from the view while it is still attached, before
                    // activityFinish runs.
                    refreshRefundFragment(getMvpView().getIndex(), getMvpView().getPosition());
                    getMvpView().activityFinish();
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, true);

        mShopApi.refund(uid, sn, reason, pic, s);
    }

    public void onClickForTvSubmit() {
        String content = getMvpView().getContent();
        String pic = getMvpView().getPic();
        // Only the reason is checked; the photo is optional, so pic may be null when no image was
        // picked.
        if (vertifyValidity(content)){
            refund(mUserStorage.getUid(), getMvpView().getsn(), content, pic);
        }
    }

    //目标fragment通过EventBus刷新内容
    private void refreshRefundFragment(int index, int position) {
        // Index 0 means the request came from the all-orders list: that list gets a refund event
        // for the item position and the wait-post list is fully refreshed. Index 2 is the mirror
        // case; for example index 2 with position 5 posts an OrderWaitPostRefundEvent carrying 5
        // plus a plain OrderAllRefreshEvent. Any other index, such as the -1 default, posts
        // nothing.
        if (index == 0) {
            postOrderAllRefundEvent(position);
            postWaitPostRefreshEvent();
        } else if (index == 2) {
            postOrderWaitPostRefundEvent(position);
            postOrderAllRefreshEvent();
        }
    }

    //刷新待发货订单列表
    private void postWaitPostRefreshEvent() {
        WaitPostRefreshEvent event = new WaitPostRefreshEvent();
        EventBus.getDefault().post(event);
    }

    //刷新全部订单列表
    private void postOrderAllRefreshEvent() {
        OrderAllRefreshEvent event = new OrderAllRefreshEvent();
        EventBus.getDefault().post(event);
    }

    //刷新待发货订单列表
    private void postOrderWaitPostRefundEvent(int position) {
        OrderWaitPostRefundEvent event = new OrderWaitPostRefundEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    //刷新全部订单列表
    private void postOrderAllRefundEvent(int position) {
        OrderAllRefundEvent event = new OrderAllRefundEvent();
        event.position = position;
        EventBus.getDefault().post(event);
    }

    private boolean vertifyValidity(String content) {
        boolean result = true;
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toast("退款理由不能为空");
            result = false;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Tapping the backdrop or cancel only dismisses the popup. For take-photo and album, the
        // picker is started first and the popup is dismissed afterwards.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {
            if (mButtomPopwindow != null) {
                mButtomPopwindow.dissmiss();
            }
        } else if (v.getId() == R.id.tv_take_photo) {
            ToastUtil.toast("拍照");
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if (v.getId() == R.id.tv_from_album) {
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    private void takePhoto(TakePhoto takePhoto) {
        // Each capture gets a fresh timestamped file URI, and compression and options are set on
        // the helper before the capture starts.
        Uri imageUri = configURI();

        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());

        takePhoto.onPickFromCapture(imageUri);
    }

    private void fromAlbum() {
        Uri imageUri = configURI();

        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        // The gallery pick itself is started inside configCrop.
        configCrop(getMvpView().getTakePhoto(), imageUri);
    }

    private void configCrop(TakePhoto takePhoto, Uri imageUri) {
        takePhoto.onPickFromGallery();
    }

    private Uri configURI() {
        // The file name is the current millisecond timestamp under an xyc folder in external
        // storage, and the folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/xyc/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Use the library's own gallery and let it correct image rotation.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = MAXSIZE;
        int width = WIDTH;
        int height = HEIGHT;
        boolean showProgressBar = SHOWPROGRESSBAR;
        boolean enableRawFile = ENABLERAWFILE;
        // setMaxPixel gets the larger side, 800 here since WIDTH and HEIGHT are both 800, so
        // neither dimension exceeds 800 pixels. enableReserveRaw(false) means the uncompressed
        // original is not kept. showProgressBar false means no progress dialog appears while
        // compressing.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private CropOptions getCropOptions() {
        int height = HEIGHT;
        int width = WIDTH;
        boolean withWonCrop = WITHWONCROP;

        CropOptions.Builder builder = new CropOptions.Builder();
        // Crop output is 800 by 800 pixels and uses the library's own cropper.
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    public void onDismiss() {
        // Runs on each dismissal, including the ones from onClick, so the dim background is hidden
        // however the popup closes.
        getMvpView().showBg(false);
    }

    public void onClickForIvPhoto() {
        // The layout and popup are built on the first tap and reused afterwards, so
        // initBottomPopwindow wires the click listeners only once. size(-1, -1) is MATCH_PARENT
        // for both width and height.
        if (mContentView == null || mButtomPopwindow == null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.popwindow_goods_comment, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPops)
                    .size(-1, -1)
                    .create();
            //防止虚拟软键盘被弹出菜单遮住
            mButtomPopwindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getMvpView().initBottomPopwindow(mContentView);
        }
        // Every tap shows the popup again, and the activity re-shows its dim background each time.
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }
}
