/*
 * Screen where the user types a refund reason and may attach a photo for the order named by the
 * "sn" intent extra. It forwards taps on the photo and submit views to the injected
 * RefundPresenter. Through the RefundView getters it exposes the reason text, the photo, the list
 * index and the item position, which the presenter reads on submit. A picked photo is shown in the
 * image view and also kept as Base64 text in pic. A dim background is inflated on first use behind
 * the bottom picker popup, and the presenter hides it through showBg when the popup closes.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.inject.Inject;

@Route("RefundActivity")
public class RefundActivity extends BaseTakePhotoActivity implements RefundView {

    @Inject
    RefundPresenter mRefundPresenter;

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.et_msg)
    EditText mEtMsg;
    @BindView(R2.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.vs_bg)
    ViewStub mVsBg;

    private View mBg;
    private int mCurrentIndex;  //停留在哪个fragment下 orderAllFragment = 0    orderWaitPostFragment = 2
    private TextView mTvCancel;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    private LinearLayout mLlRoot;
    private int mPosition;  //停留在哪个item上
    /**
     * Base64 text of the last picked photo; it stays null until takeSuccess runs, and getPic hands
     * that null to the presenter if no photo was chosen.
     */
    private String pic;
    private String mSn;

    @OnClick(R2.id.tv_submit)
    void onClickForTvSubmit() {
        mRefundPresenter.onClickForTvSubmit();
    }

    @OnClick(R2.id.iv_photo)
    void onClickForIvPhoto() {
        mRefundPresenter.onClickForIvPhoto();
    }

    @Override
    protected void initIntentData() {
        // A missing extra defaults to -1, which matches neither index the presenter acts on (0 or
        // 2), so no list event is posted after a successful refund.
        mCurrentIndex = getIntent().getIntExtra("index", -1);
        mPosition = getIntent().getIntExtra("position", -1);
        mSn = getIntent().getStringExtra("sn");
    }

    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initInjector() {
        // Builds the activity-scoped component from the application component plus an
        // ActivityModule for this activity, then fills the @Inject field; initView dereferences
        // mRefundPresenter, so it depends on this having run first.
        RefundComponent component = DaggerRefundComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .refundModule(new RefundModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("退款");
        // The presenter's onLeftClick finishes the activity, so the back arrow closes the screen.
        mLayoutTop.setLeftOnClickListener(mRefundPresenter);
        mLayoutTop.setRightEnable(false);
        // Once attached, the presenter's getMvpView() returns this activity for all later clicks
        // and callbacks.
        mRefundPresenter.attachView(this);
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRefundPresenter.unSebscribersAll();
        mRefundPresenter.detachView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public String getContent() {
        return mEtMsg.getText().toString();
    }

    @Override
    public int getIndex() {
        return mCurrentIndex;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void initBottomPopwindow(View contentView) {
        // The presenter calls this once, right after it first inflates the popup layout. Each
        // tappable part, including the root backdrop, sends clicks to the presenter's onClick,
        // which dismisses on root or cancel.
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);

        mLlRoot.setOnClickListener(mRefundPresenter);
        mTvFromAlbum.setOnClickListener(mRefundPresenter);
        mTvTakePhoto.setOnClickListener(mRefundPresenter);
        mTvCancel.setOnClickListener(mRefundPresenter);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image in the result is used.
        upDateImg(result.getImages());
    }

    private void upDateImg(ArrayList<TImage> images) {
        // The compressed copy, not the raw capture, is both displayed and encoded.
        String compressPath = images.get(0).getCompressPath();

        Glide.with(this)
                .load(compressPath)
                .into(mIvPhoto);

        getBytesPic(compressPath);
    }

    private void getBytesPic(String compressPath) {
        //path为图片路径
        File file = new File(compressPath);
        // Reads the file into memory in 1024-byte chunks; for example a 2500-byte file takes reads
        // of 1024, 1024 and 452 bytes. If reading throws, the error is printed and pic is built
        // from whatever bytes were read, which is empty if none were.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = pis.read(buf)) != -1) {
                outStream.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] datas = outStream.toByteArray();
        // Base64.DEFAULT inserts line breaks in the output, so for larger images pic is multi-line
        // text.
        String base641 = new String(Base64.encode(datas, Base64.DEFAULT));
        pic = base641;
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        initBg();
        // The popup anchors directly below the top bar with no offset.
        buttomPopwindow.showAsDropDown(mLayoutTop, 0, 0);
    }

    private void initBg() {
        // A ViewStub can be inflated only once. The first call therefore inflates it into mBg, and
        // later calls only make that view visible again. The background colour is applied on every
        // call.
        if (mBg == null) {
            mVsBg.setLayoutResource(R.layout.userdata_bg);
            mBg = mVsBg.inflate();
        } else {
            showBg(true);
        }
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean visible) {
        // Before the first popup mBg is null, so the call is ignored.
        if (mBg != null) {
            if (visible) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public String getsn() {
        return mSn;
    }
}
