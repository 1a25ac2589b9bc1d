/*
 * An Android screen for entering a new invoice record of one of two kinds, ordinary (type 1) or
 * special (type 2), and sending it through InvoiceAddPresenter. Tapping the two tabs sets type and
 * swaps which field groups are visible. The toolbar save action checks the region text and then
 * either the tax number or the uploaded photo before calling addInvoice or addSpecialInvoice. The
 * presenter is the click listener for the back button, the photo popup and the region picker, and
 * initView uses it, so it depends on initIntentData having created it. Photo results reach
 * takeSuccess, which stores a Base64 copy in stringPhoto for the special submission, and a lazily
 * inflated ViewStub backdrop is shown behind popups.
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
import com.nornevel.meterial.minemodule.R2;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

@Route(value = "InvoiceAddActivity", interceptors = "MineInterceptor")
public class InvoiceAddActivity extends BaseTakePhotoActivity implements InvoiceAddView, LayoutTop.OnTvEditClicListener {
    @BindView(R2.id.layout_top)
    LayoutTop layoutTop;
    @BindView(R2.id.tv_normal)
    TextView tvNormal;
    @BindView(R2.id.tv_invoiceheader)
    EditText tvInvoiceheader;
    @BindView(R2.id.tv_name)
    EditText tvName;
    @BindView(R2.id.tv_phone)
    EditText tvPhone;
    @BindView(R2.id.ed_address)
    EditText edAddress;
    @BindView(R2.id.ck_isdefault)
    CheckBox ckIsdefault;
    @BindView(R2.id.tv_special)
    TextView tvSpecial;
    @BindView(R2.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R2.id.ed_taxpayerno)
    EditText edTaxpayerno;
    @BindView(R2.id.ed_companyaddress)
    EditText edCompanyaddress;
    @BindView(R2.id.ed_companytel)
    EditText edCompanytel;
    @BindView(R2.id.ed_companybankname)
    EditText edCompanybankname;
    @BindView(R2.id.ed_companybankcard)
    EditText edCompanybankcard;
    @BindView(R2.id.im_openpermit)
    ImageView imOpenpermit;
    @BindView(R2.id.ll_image)
    LinearLayout llImage;
    @BindView(R2.id.vs_bg)
    ViewStub vsBg;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.re_root)
    LinearLayout reRoot;
    @BindView(R2.id.ll_address)
    LinearLayout llAddress;
    /**
     * Created in initIntentData and also registered as the OnClickListener of several views, so
     * its own onClick must tell those views apart.
     */
    private InvoiceAddPresenter mInvoiceAddPresenter;
    private TextView mTvTakePhoto;
    private LinearLayout mLlRoot;
    private TextView mTvFromAlbum;
    private TextView mTvCancel;
    private View mBg;
    /**
     * pname, cname and rname are refilled from the region text on each save; sname stays "" here
     * but is still sent in both submissions.
     */
    private String pname="";
    private String cname="";
    private String rname="";
    private  String sname="";
    /**
     * Base64 text of the chosen image; null until takeSuccess runs, and a special invoice is
     * refused while it is null.
     */
    private String stringPhoto;
    private InvoiceDeatilBean invoiceDeatilBean;
    /**
     * 1 for ordinary and 2 for special; set by the tab handlers and used on save to pick the check
     * and the presenter call.
     */
    private int type = 1;
    @Override
    protected void initIntentData() {
        mInvoiceAddPresenter = new InvoiceAddPresenter(getApplicationComponent().getRequestHelper(), getApplicationComponent().getUserStorage(), getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invoice_add;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        layoutTop.setTitle("添加新发票信息");
        layoutTop.setLeftOnClickListener(mInvoiceAddPresenter);
        // The toolbar's right-side content is replaced by a single "save" TextView, and clicks on
        // the right view go to onTvEditClick, the same handler registered below as the edit
        // listener.
        LinearLayout ll_layout = (LinearLayout) layoutTop.getRightView();
        ll_layout.removeAllViews();
        TextView tv = new TextView(this);
        tv.setText("保存");
        tv.setTextColor(getResources().getColor(R.color.status_theme));
        ll_layout.addView(tv);
        layoutTop.getRightViewFragment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTvEditClick(view);
            }
        });
        layoutTop.setTvEditOnClickListener(this);
        mInvoiceAddPresenter.attachView(this);
        // Starts in the ordinary state to match type = 1; tvTips1 and llTax are not touched here,
        // so they keep their layout defaults until a tab is tapped.
        tvNormal.setSelected(true);
        llSpecial.setVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }


    @OnClick(R2.id.tv_normal)
    public void onClickForNormal(View v){
        // Ordinary mode hides the special company group and the tips and shows the tax number row.
        type = 1;
        tvNormal.setSelected(true);
        tvSpecial.setSelected(false);
        llSpecial.setVisibility(View.GONE);
        tvTips1.setVisibility(View.GONE);
        llTax.setVisibility(View.VISIBLE);
    }
    @OnClick(R2.id.tv_special)
    public void onClickForSpecial(View v){
        // Special mode is the reverse: the tips and company group appear and the tax number row is
        // hidden.
        type = 2;
        tvNormal.setSelected(false);
        tvSpecial.setSelected(true);
        tvTips1.setVisibility(View.VISIBLE);
        llSpecial.setVisibility(View.VISIBLE);
        llTax.setVisibility(View.GONE);
    }

    @Override
    public void onTvEditClick(View v) {
        // The region must be non-empty before anything else is checked. Its text is split on "-"
        // and the first three parts go, in order, into pname, cname and rname; for example "A-B-C"
        // gives A, B and C.
        if (tvAddress.getText().toString().length()>0){
            String[] strAddress = tvAddress.getText().toString().split( "-");
            pname = strAddress[0];
            cname = strAddress[1];
            rname = strAddress[2];

            if (type == 1) {
                // For ordinary invoices only the tax number is checked for being empty; the user
                // id is read from storage and parsed with Integer.valueOf.
                if (tvTax.getText().toString().equals("")){
                    ToastUtil.toast("请输入税号");
                } else {
                    mInvoiceAddPresenter.addInvoice(type, Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), tvInvoiceheader.getText().toString(), tvPhone.getText().toString(), tvName.getText().toString(), pname, cname, rname, sname, edAddress.getText().toString(), getIsDeafult(), tvTax.getText().toString());
                }
            } else {
                // For special invoices the photo must be present; the company fields are sent as
                // typed, with no check of their own.
                if (stringPhoto != null){
                    mInvoiceAddPresenter.addSpecialInvoice(type, Integer.valueOf(getApplicationComponent().getUserStorage().getUid()), tvInvoiceheader.getText().toString(), tvPhone.getText().toString(), tvName.getText().toString(), pname, cname, rname, sname, edAddress.getText().toString(),
                            edTaxpayerno.getText().toString(),edCompanyaddress.getText().toString(),edCompanytel.getText().toString(),edCompanybankname.getText().toString(),edCompanybankcard.getText().toString(), stringPhoto,getIsDeafult());
                } else {
                    ToastUtil.toast("请上传图片");
                }
            }
        } else {
            ToastUtil.toast("请选择地区");
        }

    }

    /**
     * Converts the default checkbox into the 1 or 0 value both presenter calls take.
     */
    public int getIsDeafult(){
        return ckIsdefault.isChecked()?1:0;
    }

    /**
     * Returns true only when s is exactly "1".
     */
    public boolean getIsDeafult(String s) {
        return (s.equals("1"))?true:false;
    }

    @OnClick(R2.id.ll_image)
    public void onClick() {
        // Hands the certificate photo flow to the presenter, which later shows the bottom popup
        // through showBottomPopwindow.
        mInvoiceAddPresenter.onClickForCerti();
    }

    @Override
    public void initBottomPopwindow(View contentView) {
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        // The popup's root and its three buttons all share the presenter as their listener.
        mLlRoot.setOnClickListener(mInvoiceAddPresenter);
        mTvFromAlbum.setOnClickListener(mInvoiceAddPresenter);
        mTvTakePhoto.setOnClickListener(mInvoiceAddPresenter);
        mTvCancel.setOnClickListener(mInvoiceAddPresenter);
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        // The dimming backdrop is shown first, then the popup drops down anchored below the phone
        // field.
        initBg();
        buttomPopwindow.showAsDropDown(tvPhone, 0, 0);
    }

    private void initBg() {
        // A ViewStub can inflate only once, so the first call inflates it and later calls just
        // make the existing backdrop visible again; the colour is reapplied every time.
        if (mBg == null) {
            vsBg.setLayoutResource(R.layout.userdata_bg);
            mBg = vsBg.inflate();
        } else {
            showBg(true);
        }
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean b) {
        // Does nothing before the first inflate, when mBg is still null.
        if (mBg != null) {
            if (b) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The base class handles the result first; only the first image of the result is used.
        upDateImg(result.getImages());
    }

    // Reads the compressed image as Base64 for upload and shows it as preview
    private void upDateImg(ArrayList<TImage> images) {

        // Copies the compressed file in 1024-byte chunks; if reading throws, the exception is
        // printed and the bytes read up to then are still encoded.
        File file = new File(images.get(0).getCompressPath());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[] b = new byte[1024];
            int len;

            while ((len = pis.read(b)) != -1) {
                stream.write(b, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] byteArray = stream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks, and this text is what
        // addSpecialInvoice receives.
        stringPhoto = new String(Base64.encode(byteArray, Base64.DEFAULT));

        // The preview is decoded again from the same compressed path instead of from the bytes
        // already read.
        Bitmap bmp = BitmapFactory.decodeFile(images.get(0).getCompressPath());
        imOpenpermit.setImageBitmap(bmp);
    }





    @OnClick(R2.id.ll_address)
    public void onClickForAddress() {
        // The backdrop goes up before the presenter opens the region picker, which receives
        // tvAddress to show the chosen region.
        initBg();
        mInvoiceAddPresenter.onClickEditAddress(tvAddress);
    }
    @BindView(R2.id.tv_tips1)
    TextView tvTips1;
    /**
     * tvTax holds the ordinary invoice's tax number, the only field checked before addInvoice.
     */
    @BindView(R2.id.tv_tax)
    EditText tvTax;
    @BindView(R2.id.ll_tax)
    LinearLayout llTax;
    @Override
    public void setUserInvoiceBean(ArrayList<UserInvoiceBean> userInvoiceBean) {

    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through InvoiceAddActivity_ViewBinding.
        ButterKnife.bind(this);

    }

}
