/*
 * Saves a new invoice record, either ordinary or special, through the user API, and offers photo
 * and address pickers for the add form. On success, each save shows a toast, sets
 * InvoiceActivity's static refresh flag and closes the screen. A full-screen bottom popup is
 * inflated once and handed to the view, which wires its items back to this presenter's onClick;
 * later opens reuse it. Choosing camera or album first applies compression and option settings to
 * the view's TakePhoto instance and then starts capture or the gallery pick. A city picker writes
 * the chosen province, city and district into a text view, joined by hyphens.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.DataBean;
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

/**
 * Every callback here goes through getMvpView(), so a view must be attached before the top bar,
 * popup items or picker can call in.
 */
public class InvoiceAddPresenter extends MineModulePresenter<InvoiceAddView> implements
    LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener,
        View.OnClickListener, PopupWindow.OnDismissListener {

  /**
   * Built lazily in onClickForCerti together with contentView and then reused for each later open.
   */
  private PopWindowUtils mButtomPopwindow;
  private View contentView;
  /**
   * 100*1024 = 102400, the size cap passed to CompressConfig.setMaxSize.
   */
  private static final int MAXSIZE = 100*1024;//最大存储空间
  /**
   * Only the larger of WIDTH and HEIGHT is used, as the maximum pixel edge; with both at 800 that
   * is 800.
   */
  private static final int WIDTH = 800;//最大宽
  private static final int HEIGHT = 800;//最大高
  private static final boolean SHOWPROGRESSBAR = false;//是否显示进度条
  private static final boolean ENABLERAWFILE = false;//启用原文件
  private static final boolean WITHWONCROP = true;

  public InvoiceAddPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
    super(requestHelper, userStorage, okHttpClient, context);
  }

  @Override
  public void onLeftClick(View v) {
    getMvpView().activityFinish();
  }

  @Override
  public void onRightClick(View v) {

  }
  /**
   * Arguments go to InvoiceAdd in the same order. The second getSubscriber argument is false here,
   * while addSpecialInvoice passes true.
   */
  public void addInvoice (int  type , int userid , String invoiceheader , String phone , String user , String pname , String cname , String rname , String aname , String address , int  isdefault,String taxpayerno ) {
    mUserApi.InvoiceAdd(type,userid,invoiceheader,phone,user,pname,cname,rname,aname,address,isdefault,taxpayerno,getSubscriber(
        new SubscriberOnNextListener<DataBean>() {
          @Override
          public void onNext(DataBean dataBean) {
            ToastUtil.toast("添加成功");
            InvoiceActivity.isRefresh = true;
            getMvpView().activityFinish();
          }

          @Override
          public void onError(Throwable e) {

          }
        }
    , false));
  }
  /**
   * Unlike addInvoice, isdefault comes last, and the company fields and openpermit are sent as
   * well.
   */
  public void addSpecialInvoice (int  type , int userid , String invoiceheader , String phone , String user , String pname , String cname , String rname , String aname , String address , String taxpayerno , String companyaddress , String companytel , String companybankname , String companybankcard , String openpermit , int  isdefault ) {
    mUserApi.SpecialInvoiceAdd(type,userid,invoiceheader,phone,user,pname,cname,rname,aname,address,taxpayerno,companyaddress,companytel,companybankname,companybankcard,openpermit,isdefault,getSubscriber(
        new SubscriberOnNextListener<DataBean>() {
          @Override
          public void onNext(DataBean dataBean) {
            ToastUtil.toast("添加成功");
            InvoiceActivity.isRefresh = true;
            getMvpView().activityFinish();
          }

          @Override
          public void onError(Throwable e) {

          }
        }
    , true));
  }
  //开启底部弹窗
  public void onClickForCerti() {
    // Both references are checked, so the view and the popup are rebuilt together, and
    // initBottomPopwindow wires the listeners only when a new view is inflated.
    if (contentView == null||mButtomPopwindow==null){
      contentView= LayoutInflater.from(context).inflate(R.layout.userdata_bottom_popwindow,null);
      // size(-1,-1) passes -1 (MATCH_PARENT) for both sides, so the popup covers the screen and a
      // tap on ll_root can close it.
      mButtomPopwindow = new PopWindowUtils.PopupWindowBuilder(context)
              .setView(contentView)
              .setOnDissmissListener(this)
              .setAnimationStyle(R.style.bottomPop)
              .size(-1,-1)
              .create();
      getMvpView().initBottomPopwindow(contentView);
    }
    //显示底部弹窗
    getMvpView().showBottomPopwindow(mButtomPopwindow);
  }

  @Override
  public void onDismiss() {
    // Hides the dim background that the view showed when the popup or picker opened.
    getMvpView().showBg(false);
  }

  @Override
  public void onClick(View v) {
    // Tapping the backdrop or the cancel item only dismisses the popup; the other two items first
    // start a pick and then dismiss.
    if (v.getId()==R.id.ll_root||v.getId()==R.id.tv_cacel){
      if (mButtomPopwindow!=null){
        mButtomPopwindow.dissmiss();
      }
    }else if (v.getId()==R.id.tv_take_photo){
      ToastUtil.toast("拍照");
      takePhoto(getMvpView().getTakePhoto());
      mButtomPopwindow.dissmiss();
    }else if (v.getId()==R.id.tv_from_album){
      ToastUtil.toast("相册");
      fromAlbum();
      mButtomPopwindow.dissmiss();
    }
  }

  /**
   * The target file and its folder are created before capture starts. The settings go to the
   * view's TakePhoto, while capture runs on the passed instance; onClick passes that same
   * instance.
   */
  private void takePhoto(TakePhoto takePhoto) {
    //拍照后的uri
    Uri imageUri = configURI();
    //启用压缩功能
    configCompress(getMvpView().getTakePhoto());
    //自定义配置
    configTakePhotoOption(getMvpView().getTakePhoto());
    takePhoto.onPickFromCapture(imageUri);
  }
  /**
   * Compression and options must be set before configCrop, because configCrop is the step that
   * actually opens the gallery.
   */
  private void fromAlbum() {
    configCompress(getMvpView().getTakePhoto());
    configTakePhotoOption(getMvpView().getTakePhoto());
    configCrop(getMvpView().getTakePhoto());
  }
  private void configCrop(TakePhoto takePhoto) {
    takePhoto.onPickFromGallery();
  }
  /**
   * Builds a path of the form /xyc/<currentTimeMillis>.jpg under external storage and creates the
   * folder if it is missing, so each capture gets its own file name.
   */
  private Uri configURI() {
    File file = new File(Environment.getExternalStorageDirectory(), "/xyc/"
            + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()){
      file.getParentFile().mkdirs();
    }
    return Uri.fromFile(file);
  }
  /**
   * Uses the library's own gallery and turns on image orientation correction.
   */
  private void configTakePhotoOption(TakePhoto takePhoto) {
    TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
    builder.setWithOwnGallery(true);
    builder.setCorrectImage(true);
    takePhoto.setTakePhotoOptions(builder.create());
  }
  /**
   * Keeps the raw file off (ENABLERAWFILE) and shows no progress bar while compressing.
   */
  private void configCompress(TakePhoto takePhoto) {
    //压缩配置
    CompressConfig config = new CompressConfig.Builder().setMaxSize(MAXSIZE).setMaxPixel(WIDTH >= HEIGHT ? WIDTH : HEIGHT).enableReserveRaw(ENABLERAWFILE).create();
    takePhoto.onEnableCompress(config, SHOWPROGRESSBAR);
  }


  /**
   * The picker opens preset to a fixed province, city and district. A selection of A, B and C
   * writes "A-B-C" into tvAddress, the format the edit screen splits on "-" when saving.
   * Dismissing the picker hides the dim background.
   */
  public void onClickEditAddress(final TextView tvAddress) {
    CityPicker cityPicker = new CityPicker.Builder(context)
        .textSize(20)
        .titleTextColor("#000000")
        .backgroundPop(-1)
        .province("江西省")
        .city("南昌市")
        .district("青山湖区")
        .cancelTextColor("#d33f3f")
        .textColor(Color.parseColor("#000000"))
        .provinceCyclic(true)
        .cityCyclic(false)
        .districtCyclic(false)
        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            getMvpView().showBg(false);
          }
        })
        .visibleItemsCount(7)
        .itemPadding(10)
        .build();
    cityPicker.show();
    cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
      @Override
      public void onSelected(String... citySelected) {
        tvAddress.setText(citySelected[0]+"-"+citySelected[1]+"-"+citySelected[2]);
      }
      @Override
      public void onCancel() {
        ToastUtil.toast("取消");
      }
    });
  }
}
