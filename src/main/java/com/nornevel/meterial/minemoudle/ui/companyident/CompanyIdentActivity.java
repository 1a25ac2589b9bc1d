/*
 * Screen for submitting a company certification, made of a name and a photo of a certificate. On
 * start it creates the presenter, wires the title bar and attaches itself, then asks the presenter
 * for the user's current auth record. That record comes back through setState and either locks the
 * form, refills it for a retry, or leaves it open. Tapping the certificate image has the presenter
 * open a bottom popup over a dimmed ViewStub background. A captured or picked photo arrives in
 * takeSuccess, is Base64-encoded into stringPhoto and previewed, and Submit passes the uid, the
 * typed name and that string to the presenter.
 */
package com.nornevel.meterial.minemoudle.ui.companyident;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

@Route(interceptors = {"MineInterceptor"}, value = {"CompanyIdentActivity"})
public class CompanyIdentActivity extends BaseTakePhotoActivity implements CompanyIdentView {
    @BindView(R.id.top_layout)
    LayoutTop layoutTop;
    @BindView(R.id.me_text_company_theURL)
    EditText edName;
    @BindView(R.id.me_text_Certify)
    ImageView imCerti;
    @BindView(R.id.me_text_state)
    TextView tvState;
    @BindView(R.id.me_text_tips)
    TextView tvTips;
    @BindView(R.id.me_btn_submitCompanyID)
    TextView tvSubmit;
    @OnClick(R.id.me_text_Certify)
    void onClickForCerti() {
        mCompanyIdentPresenter.onClickForCerti();
    }
    @OnClick(R.id.me_btn_submitCompanyID)
    void onClickForSubmit() {
        // The uid comes from user storage as a string; the presenter parses it to an integer
        // before sending.
        mCompanyIdentPresenter.onClickForCompanyAuth(getApplicationComponent().getUserStorage().getUid(), edName.getText().toString(), stringPhoto);
    }
    @BindView(R.id.rl_root)
    RelativeLayout rootLayout;
    @BindView(R.id.vs_bg)
    ViewStub mVsBg;
    private CompanyIdentPresenter mCompanyIdentPresenter;
    private TextView mTvCancel;
    private TextView mTvFromAlbum;
    private TextView mTvTakePhoto;
    private LinearLayout mLlRoot;
    private View mBg;
    // Base64 text of the latest compressed photo, replaced on each new photo; it stays null until
    // one is chosen, and the presenter refuses to submit in that case.
    private String stringPhoto;
    // Starts this screen from another activity and applies the fade transition right after,
    // matching the one finish() applies on the way out.
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,CompanyIdentActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }
    @Override
    protected void initIntentData() {
        // Builds the presenter from the shared request helper, user storage and HTTP client;
        // initView, initData and every click handler call through it, so it has to exist before
        // they run.
        mCompanyIdentPresenter = new CompanyIdentPresenter(getApplicationComponent().getRequestHelper(),getApplicationComponent().getUserStorage(),getApplicationComponent().getOkHttpClient(),this);
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_companyid;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        layoutTop.setTitle("企业认证");
        // The presenter handles both title-bar buttons: left closes the screen through the view,
        // right does nothing.
        layoutTop.setLeftOnClickListener(mCompanyIdentPresenter);
        layoutTop.setRightOnClickListener(mCompanyIdentPresenter);
        mCompanyIdentPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCompanyIdentPresenter.getCompanyAuth(getApplicationComponent().getUserStorage().getUid());
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);
    }


    //底部弹窗
    @Override
    public void initBottomPopwindow(View contentView) {
        // The popup's cancel, camera and album entries and its root layout all use the presenter
        // as click listener, which tells them apart by view id.
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        mLlRoot.setOnClickListener(mCompanyIdentPresenter);
        mTvFromAlbum.setOnClickListener(mCompanyIdentPresenter);
        mTvTakePhoto.setOnClickListener(mCompanyIdentPresenter);
        mTvCancel.setOnClickListener(mCompanyIdentPresenter);

    }
    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        // The dim layer is shown before the popup opens; the presenter's dismiss callback hides it
        // again.
        this.initBg();
        buttomPopwindow.showAsDropDown(imCerti, 0, 0);
    }
    private void initBg(){
        // A ViewStub can be inflated only once, so the first call inflates it and keeps the result
        // in mBg, and later calls just make that view visible again.
        if(mBg == null) {
            mVsBg.setLayoutResource(R.layout.userdata_bg);
            mBg = mVsBg.inflate();
        }else{
            showBg(true);
        }
        // The background color is reapplied on every show.
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean b) {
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
        // Only the first image of the result is used.
        this.upDateImg(result.getImages());
    }
    private void upDateImg(ArrayList<TImage>images){
        // Reads the compressed copy, not the original, so the uploaded bytes follow the
        // presenter's compression settings.
        File f = new File(images.get(0).getCompressPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in;
        try {
            in = new FileInputStream(f);
            // Copies the file into memory in 1 KB chunks; if opening or reading throws, the stack
            // trace is printed and whatever bytes were read so far are still encoded below.
            byte[]b = new byte[1024];
            int len;
            while((len = in.read(b))!=-1){
                out.write(b, 0, len);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        byte[]data = out.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output; this text is what submit sends as
        // the picture.
        stringPhoto = new String(Base64.encode(data, Base64.DEFAULT));
        // The preview is decoded separately from the same compressed file.
        Bitmap bmp = BitmapFactory.decodeFile(images.get(0).getCompressPath());
        imCerti.setImageBitmap(bmp);
        // Clears the hint text once a photo has been chosen.
        tvTips.setText("");

    }
    @Override
    public void setState(AuthBean authBean) {
        // The auth flag arrives as a string and is parsed to an int; 0 and 1 lock the form with
        // the saved data, 2 refills it but keeps it editable for resubmission, and -1 or any other
        // value only shows the fill-in hint.
        switch (Integer.valueOf(authBean.getCompanyAuth())) {
            case -1://没有提交过
                tvState.setText("温馨提示:请认真填写相关信息,保证信息的真实性。");
                break;
            case 0: //正在审核
                tvState.setText("您已提交认证，正在审核中");
                setView(authBean);
                break;
            // Approved: same locked view as while under review.
            case 1:
                tvState.setText("您已成功认证");
                setView(authBean);
                break;
            case 2://失败了
                tvState.setText("您提交的认证失败了，请重新提交");
                tvState.setTextColor(Color.GREEN);
                tvTips.setText("请重新上传");
                edName.setText(authBean.getCompanyAuthData().getName());
                ImageLoaderUtils.loadImageView(authBean.getCompanyAuthData().getPic(),imCerti);
                break;
                default:
                    tvState.setText("温馨提示:请认真填写相关信息,保证信息的真实性。");
                    break;
        }
    }
    // Makes the form read-only: the name field, the submit button and the certificate image stop
    // responding, and the saved name and picture are shown instead.
    private void setView(AuthBean authBean){
        edName.setEnabled(false);
        tvSubmit.setEnabled(false);
        imCerti.setClickable(false);
        tvTips.setText("");
        edName.setText(authBean.getCompanyAuthData().getName());
        ImageLoaderUtils.loadImageView(authBean.getCompanyAuthData().getPic(),imCerti);
    }
}
