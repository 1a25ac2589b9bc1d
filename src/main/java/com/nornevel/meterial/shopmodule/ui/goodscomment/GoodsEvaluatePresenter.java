/*
 * Drives the goods evaluation screen: it opens a bottom popup offering camera or gallery,
 * configures the activity's TakePhoto instance before each pick, and submits the evaluations. On
 * submit, every bean must have text. Each bean field is then joined into a '|' separated string in
 * list order, so the i-th part of every string belongs to the same item, and these are sent with
 * the user id and the first bean's sn. A success response shows a toast, posts refresh events on
 * the default EventBus and closes the activity. The constructor requires the context to be a
 * GoodsEvaluateActivity.
 */
package com.nornevel.meterial.shopmodule.ui.goodscomment;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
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
import com.nornevel.meterial.shopmodule.bean.GoodsEvaluateBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllCommentEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentCommentEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentRefreshEvent;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class GoodsEvaluatePresenter extends ShopBasePresenter<GoodsEvaluateView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * The context cast in the constructor; all popup and photo calls go through it.
     */
    private GoodsEvaluateActivity mGoodsEvaluateActivity;
    /**
     * Built lazily by onClickForCerti and reused for later taps.
     */
    private PopWindowUtils mButtomPopwindow;
    private View mContentView;

    /**
     * Only the larger of HEIGHT and WIDTH is used, as the compression's maximum pixel size, which
     * is 800 here.
     */
    private static final int HEIGHT = 800;
    private static final int WIDTH = 800;
    /**
     * 100*1024 = 102400, the maximum size passed to the compress config.
     */
    private static final int MAXSIZE = 100*1024;
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean ENABLERAWFILE = false;
    private static final boolean WITHWONCROP = true;


    public GoodsEvaluatePresenter(Context context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
        // Throws ClassCastException if the context is any other type.
        mGoodsEvaluateActivity= (GoodsEvaluateActivity) context;
    }

    @Override
    public void onLeftClick(View view) {
        mGoodsEvaluateActivity.finish();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onClick(View v) {
        // Taps on the popup background or on the cancel text only close the popup.
        if (v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel) {//关闭弹窗
            if (mButtomPopwindow != null) {
                mButtomPopwindow.dissmiss();
            }
        } else if (v.getId() == R.id.tv_take_photo) {//拍照
            // Each choice starts the pick first and then closes the popup.
            takePhoto(mGoodsEvaluateActivity.getTakePhoto());
            mButtomPopwindow.dissmiss();

        } else if (v.getId() == R.id.tv_from_album) {//从相册中选择
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    /**
     * 配置拍照
     */
    private void takePhoto(TakePhoto takePhoto) {
        // A new output file is made for each capture. Compression and options are applied before
        // onPickFromCapture opens the camera, so the capture uses them.
        Uri uri = configURI();
        configCompress(mGoodsEvaluateActivity.getTakePhoto());
        configTakePhotoOption(mGoodsEvaluateActivity.getTakePhoto());
        takePhoto.onPickFromCapture(uri);
    }


    /**
     * 配置选择 图片
     */
    private void fromAlbum() {
        //配置压缩
        configCompress(mGoodsEvaluateActivity.getTakePhoto());
        configTakePhotoOption(mGoodsEvaluateActivity.getTakePhoto());
        configCrop(mGoodsEvaluateActivity.getTakePhoto());
    }


    /**
     * Only opens the gallery picker, with no crop settings; fromAlbum calls it last, after
     * compression and options are set.
     */
    private void configCrop(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();

    }

    /**
     * 生成Uri
     */
    private Uri configURI() {
        // Names the file after the current time in milliseconds, inside an xyc folder of external
        // storage, and creates that folder if it does not exist yet.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        //设置自己的相册
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns on the library's own gallery and its image correction option.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // With the values above, the max size is 102400 and the max pixel is 800. The raw file is
        // not kept, and SHOWPROGRESSBAR (false) goes as the second argument of onEnableCompress.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(MAXSIZE)//压缩后图片大小
                .setMaxPixel(WIDTH >= HEIGHT ? WIDTH : HEIGHT)//压缩后图片宽度或者高度
                .enableReserveRaw(ENABLERAWFILE)
                .create();
        takePhoto.onEnableCompress(config, SHOWPROGRESSBAR);
    }



    public void onClickForCerti() {
        // Builds the content view and popup only on the first call, or again if either is missing.
        // The activity's initBottomPopwindow gets the new content view once per build, and every
        // call shows the popup.
        if (mContentView == null || mButtomPopwindow == null) {
            mContentView = View.inflate(context, R.layout.popwindow_goods_comment, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(mGoodsEvaluateActivity)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPops)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                    .create();
            mButtomPopwindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mGoodsEvaluateActivity.initBottomPopwindow(mContentView);
        }
        mGoodsEvaluateActivity.showBottomPopwindow(mButtomPopwindow);
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal, including the ones from onClick.
        mGoodsEvaluateActivity.showBg(false);
    }


    public void onClickForProComment(List<GoodsEvaluateBean> dataBeanlist) {

        // Nothing is sent if any bean lacks text; vertifyValidity has already shown the message.
        if (vertifyValidity(dataBeanlist)) {

            String gids= getGids(dataBeanlist);

            String aids=getAids(dataBeanlist);

            String scores=getScores(dataBeanlist);

            String contents=getContents(dataBeanlist);

            String pics = getPics(dataBeanlist);

            String anonymous=getAnonymous(dataBeanlist);
            // The sn comes only from the first bean; the other values are the parallel '|' strings
            // built above.
            goComment(mUserStorage.getUid(),dataBeanlist.get(0).getSn(),gids,aids,scores,contents,pics,anonymous);

        }

    }

    /**
     * Joins the texts in list order. An empty buffer marks the first item, which works because
     * vertifyValidity rejects empty content before this runs.
     */
    private String getContents(List<GoodsEvaluateBean> dataBeanlist) {
        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                sb.append(goodsEvaluateBean.getContent() );
            } else {
                sb.append("|"+goodsEvaluateBean.getContent() );
            }
        }
        return sb.toString();
    }

    public void goComment(String userid, String sn,
                           String gid,//商品编号
                           String aid,//商品属性
                           String score,//商品评论分
                           String content,//商品评论
                           String pic,//商品拍照,没有图片时为占位符n
                           String anory//是否匿名
    ) {
        // On a success response the user sees a toast, both order lists are told to refresh and
        // the screen closes. An unsuccessful response or an error leaves the screen as it is.
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {

                if(baseBean.isSuccess()){

                    ToastUtil.toast("已评价");
                    refreshCommentFragment(getMvpView().getIndex(),getMvpView().getPosition());
                    getMvpView().activityFinish();


                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, true);
        mShopApi.goComment(userid, sn, gid, aid, score, content, pic, anory, subscriber);

    }

    /**
     * Posts the refresh event for the all-orders list, then the one for the wait-comment list;
     * neither event carries data.
     */
    private void refreshCommentFragment(int index, int position) {
        postOrderAllRefreshEvent();
        postOrderWaitCommentRefreshEvent();
    }

    private void postOrderWaitCommentRefreshEvent() {
        OrderWaitCommentRefreshEvent event=new OrderWaitCommentRefreshEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Unlike the refresh events, this one carries the order's list position.
     */
    private void postOrderWaitCommentCommentEvent(int position) {
        OrderWaitCommentCommentEvent event=new OrderWaitCommentCommentEvent();
        event.position=position;
        EventBus.getDefault().post(event);
    }

    private void postOrderAllCommentEvent(int position) {
        OrderAllCommentEvent event=new OrderAllCommentEvent();
        event.position=position;
        EventBus.getDefault().post(event);

    }

    private void postOrderAllRefreshEvent() {
        OrderAllRefreshEvent event=new OrderAllRefreshEvent();
        EventBus.getDefault().post(event);

    }

    /**
     * Empty or null pictures become the placeholder n, so pics null and abc give n|abc. The
     * placeholder also keeps the buffer non-empty, so the separator test still works for the next
     * item.
     */
    private String getPics(List<GoodsEvaluateBean> dataBeanlist) {
        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                if(TextUtils.isEmpty(goodsEvaluateBean.getPic())){
                    sb.append("n");
                }else{
                    sb.append(goodsEvaluateBean.getPic());
                }
            } else {
                if(TextUtils.isEmpty(goodsEvaluateBean.getPic())){
                    sb.append("|n");
                }else{
                    sb.append("|"+goodsEvaluateBean.getPic());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Scores are joined as numbers, so two beans scored 1 and 3 give 1|3.
     */
    private String getScores(List<GoodsEvaluateBean> dataBeanlist) {
        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                sb.append(goodsEvaluateBean.getScore() );
            } else {
                sb.append("|"+goodsEvaluateBean.getScore());
            }
        }
        return sb.toString();
    }

    /**
     * Joins the aid values the same way, in list order, so each part lines up with the matching
     * gid.
     */
    private String getAids(List<GoodsEvaluateBean> dataBeanlist) {
        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                sb.append(goodsEvaluateBean.getAid() );
            } else {
                sb.append("|"+goodsEvaluateBean.getAid() );
            }
        }
        return sb.toString();
    }

    private String  getGids(List<GoodsEvaluateBean> dataBeanlist) {

        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                sb.append(goodsEvaluateBean.getGid() );
            } else {
                sb.append("|"+goodsEvaluateBean.getGid() );
            }
        }
        return sb.toString();
    }

    /**
     * Checks every bean instead of stopping at the first gap, so a toast appears for each empty
     * text; three beans with two empty give two toasts and false.
     */
    private boolean vertifyValidity(List<GoodsEvaluateBean> dataBeanlist) {

        boolean check = true;
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (TextUtils.isEmpty(goodsEvaluateBean.getContent())) {
                ToastUtil.toast("请填写评价的内容");
                check = false;
            }
        }
        return check;
    }

    /**
     * Joins the anonymous flags, 1 or 0 as the adapter's check box sets them, for example 0|1.
     */
    public String getAnonymous(List<GoodsEvaluateBean> dataBeanlist) {
        StringBuffer sb = new StringBuffer();
        for (GoodsEvaluateBean goodsEvaluateBean : dataBeanlist) {
            if (sb.length() == 0) {
                sb.append(goodsEvaluateBean.getAnonymous() );
            } else {
                sb.append("|"+goodsEvaluateBean.getAnonymous());
            }
        }
        return sb.toString();
    }
}
