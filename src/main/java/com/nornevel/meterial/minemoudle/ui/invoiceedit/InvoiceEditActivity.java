/*
 * Edits an invoice record passed in the intent extras under "invoice", with a tax string under
 * "tax". The form is filled from that record: type "1" gets the ordinary layout, and any other
 * type gets the special layout with company fields and a permit image. The top bar's edit action
 * reads the form back and saves it through the matching presenter method. The region is kept as
 * one hyphen-joined string in tvAddress and split apart at save time. A permit photo taken through
 * the presenter's popup arrives in takeSuccess and is kept as Base64 text in stringPhoto.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

@Route(value = "InvoiceEditActivity",interceptors = {"MineInterceptor"})

public class InvoiceEditActivity extends BaseTakePhotoActivity implements InvoiceEditView, LayoutTop.OnTvEditClicListener {
    // Created in initIntentData and attached in initView. It also serves as the click listener for
    // the top bar and the popup items.
    private InvoiceEditPresenter mInvoiceEditPresenter;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.ll_tax)
    LinearLayout llTax;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R.id.tv_invoiceheader)
    EditText tvInvoiceheader;
    @BindView(R.id.tv_tax)
    EditText tvTax;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ck_isdefault)
    CheckBox ckIsdefault;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ed_taxpayerno)
    EditText edTaxpayerno;
    @BindView(R.id.ed_companyaddress)
    EditText edCompanyaddress;
    @BindView(R.id.ed_companytel)
    EditText edCompanytel;
    @BindView(R.id.ed_companybankname)
    EditText edCompanybankname;
    @BindView(R.id.ed_companybankcard)
    EditText edCompanybankcard;
    @BindView(R.id.im_openpermit)
    ImageView imOpenpermit;
    @BindView(R.id.vs_bg)
    ViewStub vsBg;
    private View mBg;
    private TextView mTvCancel;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    private LinearLayout mLlRoot;
    // Shown only in the type "1" layout, in tvTax.
    private  String mTax;
    // The record being edited. Its type picks the layout and the save method, and its id is sent
    // back with the changes.
    private   InvoiceDeatilBean invoiceDeatilBean ;
    @Override
    protected void initIntentData() {
        mInvoiceEditPresenter = new InvoiceEditPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_edit;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initView() {
        layoutTop.setTitle("编辑发票信息");
        // The right view is hidden, so the edit text set below, routed to onTvEditClick, is the
        // save action.
        layoutTop.getRightView().setVisibility(View.INVISIBLE);
        layoutTop.setLeftOnClickListener(mInvoiceEditPresenter);
        layoutTop.setRightOnClickListener(mInvoiceEditPresenter);
        layoutTop.setTvEditText("修改");
        layoutTop.setTvEditOnClickListener(this);
        mInvoiceEditPresenter.attachView(this);
         // The form is filled only when the "invoice" extra is present.
         invoiceDeatilBean = getIntent().getExtras().getParcelable("invoice");
        mTax = getIntent().getExtras().getString("tax");
        if (invoiceDeatilBean!=null){
             iniviewEdit(invoiceDeatilBean);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void setUserInvoiceBean(ArrayList<UserInvoiceBean> userInvoiceBean) {

    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    public void onTvEditClick(View v) {
        // An empty region shows a toast and nothing is saved. Otherwise "A-B-C" splits into pname
        // A, cname B and rname C. The uid and record id are parsed with Integer.valueOf.
        if (tvAddress.getText().toString().length() > 0) {
            String[] strAddress = tvAddress.getText().toString().split("-");
            pname = strAddress[0];
            cname = strAddress[1];
            rname = strAddress[2];
            // Type "1" saves through modInvoice. Any other value saves through modSpecialInvoice,
            // which also sends the company fields and stringPhoto. sname is always sent as "".
            if (invoiceDeatilBean.getType().equals("1")){
            mInvoiceEditPresenter.modInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()),Integer.valueOf(invoiceDeatilBean.getId()), tvInvoiceheader.getText().toString(), tvPhone.getText().toString(), tvName.getText().toString(),pname, cname, rname, "", edAddress.getText().toString(), getIsDeafult());
            }else {
                mInvoiceEditPresenter.modSpecialInvoice(Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), Integer.valueOf(invoiceDeatilBean.getId()),tvInvoiceheader.getText().toString(), tvPhone.getText().toString(), tvName.getText().toString(), pname, cname, rname, "", edAddress.getText().toString(), edTaxpayerno.getText().toString(), edCompanyaddress.getText().toString(), edCompanytel.getText().toString(), edCompanybankname.getText().toString(), edCompanybankcard.getText().toString(),stringPhoto,getIsDeafult());
            }
        } else {
            ToastUtil.toast("请选择地区");
        }
    }
    // Turns the default checkbox into the 1 or 0 flag that both save methods send.
    public  int getIsDeafult(){
      if (ckIsdefault.isChecked()){
          return  1;
      }else
          return 0;
    }

    // Reverse of the int form: only "1" counts as default, and any other value leaves the box
    // unchecked.
    public boolean getIsDeafult(String string){
        if (string.equals("1")){
            return true;
        }else
            return false;
    }

    // Opens the camera or album popup built by the presenter.
    @OnClick(R.id.ll_image)
    public void onClick() {
        mInvoiceEditPresenter.onClickForCerti();
    }

    // Called by the presenter only when it inflates the popup. All four targets share the
    // presenter as listener, and its onClick tells them apart by view id.
    @Override
    public void initBottomPopwindow(View contentView) {
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        mLlRoot.setOnClickListener(mInvoiceEditPresenter);
        mTvFromAlbum.setOnClickListener(mInvoiceEditPresenter);
        mTvTakePhoto.setOnClickListener(mInvoiceEditPresenter);
        mTvCancel.setOnClickListener(mInvoiceEditPresenter);
    }

    // The background is dimmed first, then the full-screen popup drops down from tvPhone with no
    // offset.
    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        initBg();
        buttomPopwindow.showAsDropDown(tvPhone,0,0);
    }

    // The first call inflates the stub, which makes it visible. Later calls show it again through
    // showBg. The colour is applied on every call.
    private void initBg() {
        if (mBg==null){
            vsBg.setLayoutResource(R.layout.userdata_bg);
          mBg = vsBg.inflate();
        }else{
            showBg(true);
        }
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean show) {
        if (mBg!=null){
            if (show){
                mBg.setVisibility(View.VISIBLE);
            }else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    // Uses the compressed path of the first returned image. Compression was enabled by the
    // presenter before the pick.
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        File file = new File(result.getImages().get(0).getCompressPath());
        upDateImg(file);
    }
    private String stringPhoto ;
    // Reads the file into memory in 1024-byte chunks, encodes it with Base64 flag 0 (DEFAULT,
    // which wraps lines), then decodes the same file into a bitmap for the preview.
    private void upDateImg(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[ ] b = new byte[1024];
            int b1;
            while((b1=pis.read(b))!=-1){
                out.write(b, 0, b1);
            }
        } catch (Exception e) {
            e.printStackTrace( );
        }
        byte[ ] fileContent = out.toByteArray();
        // This replaces the stored permit value and is what modSpecialInvoice sends on save.
        stringPhoto  = new String(Base64.encode(fileContent,0));
        Bitmap bmp = BitmapFactory.decodeFile(file.getPath());
        imOpenpermit.setImageBitmap(bmp);
    }

    @Override
    public void iniviewEdit(InvoiceDeatilBean invoiceDeatilBean) {
        if (invoiceDeatilBean.getType().equals("1")){
            llSpecial.setVisibility(View.GONE);
            llTax.setVisibility(View.VISIBLE);
          tvInvoiceheader.setText(invoiceDeatilBean.getInvoiceheader());
          tvName.setText(invoiceDeatilBean.getUser());
          tvPhone.setText(invoiceDeatilBean.getPhone());
          // Joined with hyphens so onTvEditClick can split it back into the three names.
          tvAddress.setText(invoiceDeatilBean.getPname()+"-"+invoiceDeatilBean.getCname()+"-"+invoiceDeatilBean.getRname());
          edAddress.setText(invoiceDeatilBean.getAddress());
          ckIsdefault.setChecked(getIsDeafult(invoiceDeatilBean.getIsdefault()));
          tvTax.setText(mTax);
        }else {
            llTax.setVisibility(View.GONE);
            tvTips1.setVisibility(View.VISIBLE);
            llSpecial.setVisibility(View.VISIBLE);
            tvInvoiceheader.setText(invoiceDeatilBean.getInvoiceheader());
            tvName.setText(invoiceDeatilBean.getUser());
            tvPhone.setText(invoiceDeatilBean.getPhone());
            tvAddress.setText(invoiceDeatilBean.getPname()+"-"+invoiceDeatilBean.getCname()+"-"+invoiceDeatilBean.getRname());
            edAddress.setText(invoiceDeatilBean.getAddress());
            edTaxpayerno.setText(invoiceDeatilBean.getTaxpayerno());
            edCompanyaddress.setText(invoiceDeatilBean.getCompanyaddress());
            edCompanytel.setText(invoiceDeatilBean.getCompanytel());
            edCompanybankcard.setText(invoiceDeatilBean.getCompanybankcard());
            edCompanybankname.setText(invoiceDeatilBean.getCompanybankname());
            ckIsdefault.setChecked(getIsDeafult(invoiceDeatilBean.getIsdefault()));
            ImageLoaderUtils.loadImageView(invoiceDeatilBean.getOpenpermit(),imOpenpermit);
            // Starts from the stored permit, so a save without a new photo sends back the existing
            // value.
            stringPhoto = invoiceDeatilBean.getOpenpermit();
        }
    }
    // Filled by onTvEditClick from tvAddress right before a save.
    private String pname = "";
    private String cname = "";
    private String rname = "";
    private  String sname = "";
    private  int type = 1;
    // The dim background is shown before the presenter opens the picker, which hides it again when
    // dismissed.
    @OnClick(R.id.ll_address)
    public void onClickEditAddress() {
        initBg();
        mInvoiceEditPresenter.onClickEditAddress(invoiceDeatilBean,tvAddress);
    }

    // Binds the @BindView fields and the @OnClick handlers to this activity after the base
    // onCreate.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
