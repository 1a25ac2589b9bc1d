/*
 * Hosts the feedback screen, where the user types a suggestion and a contact, picks one photo by
 * camera or gallery through a bottom popup, and submits all three. The activity builds
 * SuggetPresenter, hands it the title bar and popup buttons as their click listener, and
 * implements SuggetView so the presenter can call back to show the popup and the dimming
 * background. When a photo arrives through takeSuccess, upDateImg turns the compressed file into a
 * Base64 string kept in stringPhoto and shows it in mImPhoto. Submission is refused until that
 * string exists.
 */
package com.nornevel.meterial.minemoudle.ui.sugget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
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

/**
 * 意见反馈
 */

@Route(value = "SuggetActivity",interceptors = "MineInterceptor")
public class SuggetActivity extends BaseTakePhotoActivity implements SuggetView {
    @BindView(R.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R.id.ed_content)
    EditText mEdContent;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ed_contact)
    EditText mEdContact;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.vs_bg)
    ViewStub mVsBg;
    @BindView(R.id.im_photo)
    ImageView mImPhoto;
    private SuggetPresenter mSuggetPresenter;
    private View mBg;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    private TextView mTvCancel;
    private LinearLayout mLlRoot;

    /**
     * Starts this screen from the caller and applies the fade transition after the start request,
     * matching the fade used in finish.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SuggetActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }

    @Override
    protected int getThemeColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // Builds the presenter from the application component's shared request helper, user
        // storage and HTTP client. It has to exist before initView, which registers it as a
        // listener and attaches the view.
        mSuggetPresenter = new SuggetPresenter(getApplicationComponent().getRequestHelper(),
                getApplicationComponent().getUserStorage(),
                getApplicationComponent().getOkHttpClient(), this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sugget;
    }

    @Override
    public void initInjector() {

    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("意见反馈");
        // The presenter handles both sides of the title bar: left closes the screen through the
        // view, and right does nothing.
        mLayoutTop.setLeftOnClickListener(mSuggetPresenter);
        mLayoutTop.setRightOnClickListener(mSuggetPresenter);
        mSuggetPresenter.attachView(this);

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text fields are read at click time. A photo is required first, and the
                // length checks on the text are left to onClickForSubmit.
                if (stringPhoto!=null) {
                    mSuggetPresenter.onClickForSubmit(getApplicationComponent().getUserStorage().getUid(),
                            mEdContent.getText().toString(), mEdContact.getText().toString(), stringPhoto);
                }else{
                    ToastUtil.toast("请上传图片");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The fade runs after super.finish so the exit uses the same transition as startActivity.
        ActivityAnimationUtils.fade(this);
    }

    @Override
    public void initBottomPopwindow(View contentView) {
        // Called once, by the presenter, when it first inflates the popup. Every option and the
        // root area route their clicks back to the presenter, which tells them apart by view id.
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);

        mLlRoot.setOnClickListener(mSuggetPresenter);
        mTvFromAlbum.setOnClickListener(mSuggetPresenter);
        mTvTakePhoto.setOnClickListener(mSuggetPresenter);
        mTvCancel.setOnClickListener(mSuggetPresenter);
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        // The dimming background is prepared before the popup appears below the image row.
        initBg();
        buttomPopwindow.showAsDropDown(mLlImage, 0, 0);
    }

    private void initBg() {
        // A ViewStub can inflate only once, so the first call inflates it and keeps the result in
        // mBg. Later calls only make it visible again.
        if (mBg == null) {
            mVsBg.setLayoutResource(R.layout.userdata_bg);
            mBg = mVsBg.inflate();
        } else {
            showBg(true);
        }
        // The color is applied again on every show.
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean visible) {
        // Before the first popup there is no inflated background, so both showing and hiding do
        // nothing.
        if (mBg != null) {
            if (visible) {
                mBg.setVisibility(View.VISIBLE);
            } else {
                mBg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first returned image is used, so the list must not be empty.
        super.takeSuccess(result);
        upDateImg(result.getImages());
    }
    /**
     * Stays null until a photo has been taken or picked. A non-null value is what allows
     * submission.
     */
    private String stringPhoto;
    private void upDateImg(ArrayList<TImage> images) {
        // Reads the compressed copy produced under the compression settings in SuggetPresenter,
        // not the raw capture.
        File file=new File(images.get(0).getCompressPath());
        ByteArrayOutputStream outPut = new ByteArrayOutputStream();
        try {
            FileInputStream pis=new FileInputStream(file);
            byte[] buff = new byte[1024];

            int len = 0;
            // Copies in 1024-byte chunks until read returns -1. For example, a 3000-byte file
            // arrives as 1024, 1024 and 952 bytes.
            while ((len = pis.read(buff)) != -1) {
                outPut.write(buff, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] licenseByte=outPut.toByteArray();
        // Base64.DEFAULT emits four characters per three bytes and inserts line breaks, so 3000
        // bytes become 4000 characters plus newlines.
        stringPhoto=new String(Base64.encode(licenseByte,Base64.DEFAULT));


        // The preview decodes the same compressed file from disk again rather than reusing the
        // bytes already in memory.
        Bitmap bmp= BitmapFactory.decodeFile(images.get(0).getCompressPath());
        mImPhoto.setImageBitmap(bmp);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    /**
     * Bound to the submit button by the generated binding. It applies the same photo check as the
     * listener set in initView.
     */
    @OnClick(R.id.tv_submit)
    void onClick(View view) {
        if (R.id.tv_submit == view.getId()) {
            if (stringPhoto!=null) {
                mSuggetPresenter.onClickForSubmit(getApplicationComponent().getUserStorage().getUid(),
                        mEdContent.getText().toString(), mEdContact.getText().toString(), stringPhoto);
            }else{
                ToastUtil.toast("请上传图片");
            }
        }
    }

    @OnClick(R.id.im_photo)
    public void onClick() {
        // Tapping the image area opens the camera-or-gallery popup through the presenter.
        mSuggetPresenter.onClickForCerti();
    }
}
