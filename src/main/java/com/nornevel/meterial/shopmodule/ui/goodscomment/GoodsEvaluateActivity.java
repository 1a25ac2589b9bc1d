/*
 * Screen for evaluating goods: the list arrives in the intent extra "datalist",
 * GoodsEvaluateAdapter shows one row per item, and submit sends the adapter's list to the
 * presenter. Tapping a row's photo remembers that ImageView and its row index, then asks the
 * presenter to offer a photo choice. The buttons of the bottom popup, and its root area, are all
 * wired to the presenter. A dimmed background is inflated from a ViewStub the first time the popup
 * shows. When a photo is taken, upDateImg stores it Base64-encoded as that row's pic and shows it
 * in the remembered view. initView relies on the presenter built in initIntentData, and onDestroy
 * unsubscribes and detaches it.
 */
package com.nornevel.meterial.shopmodule.ui.goodscomment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.GoodsEvaluateBean;
import com.chenenyu.router.annotation.Route;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@Route(value = "GoodsEvaluateActivity")
public class GoodsEvaluateActivity extends BaseTakePhotoActivity implements GoodsEvaluateView {
    /**
     * Created by hand in initIntentData; initInjector is empty, so nothing injects it.
     */
    public GoodsEvaluatePresenter mGoodsEvaluatePresenter;

    /**
     * Read from the intent in initView with -1 as the default and returned by getIndex; mPosition
     * works the same way through getPosition.
     */
    private int mCurrentIndex;
    private TextView mTvCancel;
    private TextView mTvTakePhoto;
    private TextView mTvFromAlbum;
    private int mPosition;
    private View mBg;
    private LinearLayout mLlRoot;
    private Handler mHandler = new Handler();
    @BindView(R.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R.id.vs_bg)
    ViewStub mVsBg;
    @BindView(R.id.recy_evaluate)
    RecyclerView mRecyEvaluate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Sends the adapter's current list, including any pic strings set by upDateImg.
     */
    @OnClick(R.id.tv_submit)
    void onClickForTvSubmit(){
        mGoodsEvaluatePresenter.onClickForProComment(goodsEvaluateAdapter.getDataBeanlist());

    }
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoots;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private GoodsEvaluateAdapter goodsEvaluateAdapter;
    private ImageView imageView;

    /**
     * Row index of the photo last tapped; upDateImg writes into this row. It is separate from
     * mPosition, which comes from the intent.
     */
    private int Position;

    /**
     * No extras are put, so a screen started this way gets an empty list and -1 for both index and
     * position.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GoodsEvaluateActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);
    }


    @Override
    protected int getThemeColor() {
        return R.color.white;
    }

    @Override
    protected void initIntentData() {
        // Built from the application component's user storage, request helper and client rather
        // than by injection.
        mGoodsEvaluatePresenter = new GoodsEvaluatePresenter(this,
                getApplicationComponent().getUserStorage(), getApplicationComponent().getRequestHelper(),getApplicationComponent().getOkHttpClient());

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initInjector() {
    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("商品评价");
        mLayoutTop.setLeftOnClickListener(mGoodsEvaluatePresenter);
        mLayoutTop.setRightOnClickListener(mGoodsEvaluatePresenter);
        //接受传递过来的值
        List<GoodsEvaluateBean> goodsEvaluateBeanList = getIntent().getParcelableArrayListExtra("datalist");
        // A missing extra becomes an empty list, so the adapter never receives null.
        if (goodsEvaluateBeanList == null) {
            goodsEvaluateBeanList = new ArrayList<GoodsEvaluateBean>();
        }
        mCurrentIndex = getIntent().getIntExtra("index", -1);
        mPosition=getIntent().getIntExtra("position",-1);
        mGoodsEvaluatePresenter.attachView(this);
        goodsEvaluateAdapter = new GoodsEvaluateAdapter(goodsEvaluateBeanList,this);
        // A divider is added only when there are at least two rows to separate.
        if (goodsEvaluateBeanList.size()>1) {
            mRecyEvaluate.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        mRecyEvaluate.setLayoutManager(new LinearLayoutManager(this));
        mRecyEvaluate.setAdapter(goodsEvaluateAdapter);

        // Keeps the tapped view, cast to ImageView, and its row index so a later photo result can
        // update both.
        goodsEvaluateAdapter.setRecyclerViewOnItemClickListener(new GoodsEvaluateAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemPhotoClickListener(View view, int position) {
                mGoodsEvaluatePresenter.onClickForCerti();
                imageView = (ImageView) view;
                Position = position;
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
        // Plays the same fade on closing as on opening.
        ActivityAnimationUtils.fade(this);
    }


    /**
     * Every clickable part of the popup routes to the presenter's single click listener, which
     * tells them apart.
     */
    @Override
    public void initBottomPopwindow(View contentView) {
        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        mTvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        mTvFromAlbum = (TextView) contentView.findViewById(R.id.tv_from_album);
        mLlRoot = (LinearLayout) contentView.findViewById(R.id.ll_root);
        mLlRoot.setOnClickListener(mGoodsEvaluatePresenter);
        mTvFromAlbum.setOnClickListener(mGoodsEvaluatePresenter);
        mTvTakePhoto.setOnClickListener(mGoodsEvaluatePresenter);
        mTvCancel.setOnClickListener(mGoodsEvaluatePresenter);
    }

    @Override
    public void showBottomPopwindow(PopWindowUtils buttomPopwindow) {
        initBg();
        // The popup drops down from the top bar after the background is prepared.
        buttomPopwindow.showAsDropDown(mLayoutTop, 0, 0);
    }

    private void initBg() {
        // The first call inflates the stub and darkens the window; later calls reuse the inflated
        // view through showBg(true). The background color is set on every call.
        if (null == mBg) {
            mVsBg.setLayoutResource(R.layout.popwindow_goods_comment);
            mBg = mVsBg.inflate();
            WindowUtils.setScreenBgDarken(this);
        } else {
            showBg(true);
        }
        mBg.setBackgroundColor(getResources().getColor(R.color._5black));
    }

    @Override
    public void showBg(boolean b) {
        // Does nothing until initBg has inflated the background at least once.
        if (null != mBg) {
            if (b) {
                mBg.setVisibility(View.VISIBLE);
                WindowUtils.setScreenBgDarken(this);
            } else {
                WindowUtils.setScreenBgLight(this);
                mBg.setVisibility(View.GONE);
            }
        }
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
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Runs the base handling first, then stores and shows the new image.
        upDateImg(result.getImages());
    }

    public void upDateImg(ArrayList<TImage> images) {
        // Only the first image's compressed file is used.
        File file = new File(images.get(0).getCompressPath());

        //Base64
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            FileInputStream pis = new FileInputStream(file);
            byte[] b = new byte[1024];
            int len;

            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((len = pis.read(b)) != -1) {
                outputStream.write(b, 0, len);             //构建一个byteArrayOutputStream对象，调用流的write方法将转换过后的文件二进制数据写进去
            }

        } catch (Exception e) {
            // Bytes read before an exception are still encoded below.
            e.printStackTrace();
        }
        byte[] resultByte = outputStream.toByteArray();        //上面的代码执行完之后会将文件转换成二进制数组，我们用byteArrayOutputStream对象的toByteArray方法将byteArrayOutputStream转换成二进制数组。

        // Android's Base64.DEFAULT inserts line breaks into long output, and those breaks are part
        // of the stored pic string.
        String data = new String(Base64.encode(resultByte, Base64.DEFAULT));

          // Writes into the bean object held in the adapter's list, so the next submit carries the
          // picture.
          GoodsEvaluateBean goodsEvaluateBean= goodsEvaluateAdapter.getDataBeanlist().get(Position);
          goodsEvaluateBean.setPic(data);

        // Decodes the same compressed file again to show a preview in the tapped view.
        Bitmap bmp = BitmapFactory.decodeFile(images.get(0).getCompressPath());
        imageView.setImageBitmap(bmp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled before the view is detached.
        mGoodsEvaluatePresenter.unSebscribersAll();
        mGoodsEvaluatePresenter.detachView();
    }
}
