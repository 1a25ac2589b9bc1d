/*
 * Drives the invoice-edit screen: the back button, saving an ordinary or special invoice through
 * the user API, a bottom popup for choosing a photo, and a city picker for the address. Both save
 * calls follow one path: on success they toast, set the static InvoiceActivity.isRefresh flag and
 * finish the activity through the view; on failure they toast the error message. The bottom popup
 * and its content view are built on the first onClickForCerti and reused afterwards, with this
 * presenter as the popup's dismiss listener. Before the photo methods start capture or a gallery
 * pick, they apply compression and option settings to the view's TakePhoto.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.DataBean;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.minemoudle.ui.invoice.InvoiceActivity;
import com.nornevel.meterial.minemoudle.widget.citypickerview.widget.CityPicker;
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

public class InvoiceEditPresenter extends MineModulePresenter<InvoiceEditView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Compression settings for picked or captured images: at most 800 pixels on the longer side
     * and a size cap of 100 * 1024 = 102400.
     */
    private static final boolean SHOWPROGRESSBAR = false;
    private static final boolean WITHWONCROP = true;
    private static final int WIDTH = 800;
    private static final int HEIGHT = 800;
    private static final int MAXSIZE = 100 * 1024;
    private static final boolean ENABLERAWFILE = false;

    /**
     * Null until the first onClickForCerti; after that the popup is reused.
     */
    private PopWindowUtils mButtomPopwindow;
    private View mContentView;

    public InvoiceEditPresenter(RequestHelper requestHelper, UserStorage userStorage,
                                OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    public void modInvoice(int uid,int id,String invoiceheader,String phone,String name,String pname
            ,String cname,String rname,String sname,String address,int isdefalut){
        // Passes every form field through unchanged; isdefalut is an int flag rather than a
        // boolean.
        mUserApi.InvoiceMod(uid, id, invoiceheader, phone, name, pname, cname, rname, sname, address, isdefalut , getSubscriber(new SubscriberOnNextListener<DataBean>() {
            @Override
            public void onNext(DataBean o) {
                ToastUtil.toast("修改成功");
                // The flag is raised before the screen closes.
                InvoiceActivity.isRefresh = true;
                getMvpView().activityFinish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        },false));
    }

    /**
     * Same as modInvoice, but adds the taxpayer, company address, phone, bank fields and the
     * openpermit string for a special invoice.
     */
    public void modSpecialInvoice(int uid,int id,String invoiceheader,String phone,String name,String pname
            ,String cname,String rname,String sname,String address,String taxpayerno,
                                  String companyaddress,String companytel,String companybankname,
                                  String companybankcard,String openpermit,int isdefalut){
        mUserApi.SpecialInvoiceMod(uid, id, invoiceheader, phone, name, pname, cname, rname, sname, address, taxpayerno, companyaddress,companytel,companybankname, companybankcard, openpermit,isdefalut , getSubscriber(new SubscriberOnNextListener<DataBean>() {
            @Override
            public void onNext(DataBean o) {
                ToastUtil.toast("修改成功");
                InvoiceActivity.isRefresh =true;
                getMvpView().activityFinish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast(e.getMessage());
            }
        },false));
    }

    public void onClickForCerti() {
        // If either one is null, both are rebuilt, so the popup and its content view always stay
        // paired.
        if (mContentView == null || mButtomPopwindow ==null) {
            mContentView = LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow, null);
            mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
                    .setView(mContentView)
                    .setOnDissmissListener(this)
                    .setAnimationStyle(R.style.bottomPop).size(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT).create();

            // Called only when a new content view has been inflated, so the view sets up its
            // buttons once per popup.
            getMvpView().initBottomPopwindow(mContentView);
        }
        getMvpView().showBottomPopwindow(mButtomPopwindow);
    }

    @Override
    public void onDismiss() {
        // Fired whenever the bottom popup closes, including through the buttons below; it hides
        // the dimmed background.
        getMvpView().showBg(false);
    }

    @Override
    public void onClick(View v) {
        // The root and cancel ids just close the popup; the other two ids launch a picker and then
        // close it.
        if(v.getId() == R.id.ll_root || v.getId() == R.id.tv_cacel){
            if(mButtomPopwindow != null){
                mButtomPopwindow.dissmiss();
            }
        } else if(v.getId() == R.id.tv_take_photo){
            ToastUtil.toast("拍照");
            takePhoto(getMvpView().getTakePhoto());
            mButtomPopwindow.dissmiss();
        } else if(v.getId() == R.id.tv_from_album){
            ToastUtil.toast("相册");
            fromAlbum();
            mButtomPopwindow.dissmiss();
        }
    }

    /**
     * The target URI has to exist before capture starts. Compression and options are set first so
     * they apply to this pick.
     */
    private void takePhoto(TakePhoto takePhoto){
        Uri imageUri = configURI();
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        takePhoto.onPickFromCapture(imageUri);
    }

    /**
     * Applies the same compression and options as capture, then opens the gallery through
     * configCrop.
     */
    private void fromAlbum(){
        configCompress(getMvpView().getTakePhoto());
        configTakePhotoOption(getMvpView().getTakePhoto());
        configCrop(getMvpView().getTakePhoto());
    }

    // No cropping is done; the image is picked straight from the gallery.
    private void configCrop(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }

    private Uri configURI() {
        // The name is the current time in milliseconds, so each capture gets a new file under the
        // xyc folder of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "/xyc/" + System.currentTimeMillis() + ".jpg");
        // Creates the xyc folder the first time a photo is taken.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }


    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses TakePhoto's own gallery and turns on rotation correction for captured images.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);  // 自动纠正拍照角度
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        int maxSize = MAXSIZE;
        int width = WIDTH;
        int height = HEIGHT;
        boolean showProgressBar = SHOWPROGRESSBAR;
        boolean enableRawFile = ENABLERAWFILE;
        CompressConfig config;
            // The max pixel is the larger of width and height: 800 vs 800 gives 800. Setting
            // reserve-raw to false means the uncompressed original is not kept.
            config = new CompressConfig.Builder()
                    .setMaxSize(maxSize)
                    .setMaxPixel(width >= height ? width : height)
                    .enableReserveRaw(enableRawFile)
                    .create();

        // Compression runs without a progress bar, since SHOWPROGRESSBAR is false.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    public void onClickEditAddress(InvoiceDeatilBean invoiceDeatilBean, final TextView tvAddress) {
        // Preselects the province, city and district stored in the bean, makes only the province
        // wheel cyclic, and shows 7 rows per wheel.
        CityPicker cityPicker = new CityPicker.Builder(context)
                .textSize(20).titleTextColor("#000000")
                .backgroundPop(0xa0000000).province(invoiceDeatilBean.getPname()).city(invoiceDeatilBean.getCname())
                .district(invoiceDeatilBean.getRname()).textColor(Color.parseColor("#000000")).provinceCyclic(true).cityCyclic(false).districtCyclic(false)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hides the dimmed background when the picker closes, as onDismiss does
                        // for the photo popup.
                        getMvpView().showBg(false);
                    }
                }).visibleItemsCount(7).itemPadding(10)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Joins the three picked levels with dashes; for example, picks P, C and D give
                // "P-C-D" in tvAddress.
                tvAddress.setText(citySelected[0] + "-" + citySelected[1] + "-" + citySelected[2]);
            }

            @Override
            public void onCancel() {
                ToastUtil.toast("取消");
            }
        });
    }
}
