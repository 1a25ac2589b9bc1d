/*
 * Shows a shop's detail page: it reads an "id" extra, builds a Dagger component to inject the
 * presenter, and asks the presenter to fetch the shop's details. The presenter then switches the
 * screen between loading, error and content through the view callbacks here, and on success calls
 * refershUI to fill the header texts and lay out the honor images. An ImageBig event arriving on
 * EventBus opens a full-screen PhotoView over a fading background, and tapping that PhotoView
 * animates it back to the event's Info before hiding the overlay. Events reach this activity only
 * between the register call in initView and the unregister call in onDestroy.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.UiUtils;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.HomeDetailsBean;
import com.nornevel.meterial.shopmodule.bean.event.ImageBig;
import com.nornevel.meterial.shopmodule.widget.HomeDetailsImages;
import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.chenenyu.router.annotation.Route;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route("HomeDetailActivity")
public class HomeDetailActivity extends BaseActivity implements HomeDetailView {

    /**
     * Assigned by initInjector; initView and initData both call it, so injection has to happen
     * before either of them runs.
     */
    @Inject
    HomeDetailPresenter mHomeDetailPresenter;

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;

    @BindView(R2.id.iv_home)
    ImageView mIvHome;
    @BindView(R2.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_desc)
    TextView mTvDesc;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.ll_image_root)
    LinearLayout mLlImageRoot;

    /**
     * The presenter dials the number kept from the last successful load, or shows a toast if no
     * number has arrived yet.
     */
    @OnClick(R2.id.iv_phone)
    void onClickForIvPhone() {
        mHomeDetailPresenter.onClickForIvPhone();
    }

    /**
     * Taken from the "id" intent extra; it is null if the extra is absent and is passed to the
     * request unchanged.
     */
    private String id;
    private List<HomeDetailsImages> mImages = new ArrayList<>();

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_detail;
    }

    @Override
    public void initInjector() {
        // The component joins application-wide objects with the activity module, and inject(this)
        // sets mHomeDetailPresenter.
        HomeDetailComponent component = DaggerHomeDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .homeDetailModule(new HomeDetailModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void initView() {
        // Needed so onEventMainThread receives ImageBig events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // The overlay views are looked up by id rather than bound by annotation, so these ids must
        // exist in activity_home_detail.
        photoView = (PhotoView) findViewById(R.id.photoView);
        parent = (FrameLayout) findViewById(R.id.parent);
        bg = (ImageView) findViewById(R.id.bg);

        // The presenter handles the net view's retry and the top bar's left button; attachView
        // gives it this activity as the target of its view callbacks.
        mNetView.setOnListener(mHomeDetailPresenter);
        mLayoutTop.setTitle("商家简介");
        mLayoutTop.setLeftOnClickListener(mHomeDetailPresenter);
        mHomeDetailPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Also the retry path, so each retry sends the same id again.
        mHomeDetailPresenter.getHomeShopDetails(id);
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        // Returning null means this screen saves no state of its own; a recreated activity loads
        // again from the intent id.
        return null;
    }

    @Override
    public void showLoading(String loadingTip) {
        // Hides the content and shows the net view in its loading state; showError and hideLoading
        // below change the same two views, so exactly one of them is visible afterwards.
        super.showLoading(loadingTip);
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.LOAD);
        mLlRoot.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        super.showError(msg, onClickListener);
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.ERROR);
        mLlRoot.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mNetView.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.COMPELETE);
        mLlRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void retry() {
        // initData ignores its Bundle, so passing null just sends the request again.
        initData(null);
    }

    @Override
    public void refershUI(HomeDetailsBean data) {
        ImageLoaderUtils.loadImageViewForCircle(data.getPic(), mIvHome);
        mTvName.setText(data.getTopic());
        mTvTime.setText(data.getDate());
        mTvDesc.setText(data.getIntro());
        // honor may be null or empty; initImages then adds no rows.
        List<String> honor = data.getHonor();
        initImages(honor);
    }

    // Lays the honor images out in rows of three, with the remainder in a final row.
    private void initImages(List<String> honor) {
        if (honor == null || honor.isEmpty()) {
            return;
        }
        // Full rows of three come first, and the leftovers go into one last row. For 7 images,
        // length is 2: rows hold 0–2 and 3–5, and image 6 goes in a third row. For 2 images,
        // length is 0 and both share a single row. For 6 images, the remainder list is empty and
        // no extra row is added.
        int length = honor.size() / 3;
        LinearLayout.LayoutParams layoutParams;
        if (length == 0) {
            HomeDetailsImages imageView = new HomeDetailsImages(this);
            imageView.setImages(honor);
            mImages.add(imageView);
            mLlImageRoot.addView(imageView);
        } else {
            for (int i = 0; i < length; i++) {
                List<String> imagesi = new ArrayList<>();
                imagesi.add(honor.get(i * 3));
                imagesi.add(honor.get(i * 3 + 1));
                imagesi.add(honor.get(i * 3 + 2));
                HomeDetailsImages imageView = new HomeDetailsImages(this);
                imageView.setImages(imagesi);
                // The first row keeps its default layout params; each later row gets a top margin
                // of 10, converted by UiUtils.pxTopPd.
                if (i != 0) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = UiUtils.pxTopPd(this, 10);
                    imageView.setLayoutParams(layoutParams);
                }
                mLlImageRoot.addView(imageView);
                mImages.add(imageView);
            }

            List<String> imagelast = new ArrayList<>();

            for (int i = length * 3; i < honor.size(); i++) {
                imagelast.add(honor.get(i));
            }
            // An exact multiple of three leaves nothing over, so no trailing row is made.
            if (imagelast.isEmpty()) {
                return;
            }

            HomeDetailsImages imageView = new HomeDetailsImages(this);
            imageView.setImages(imagelast);
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = UiUtils.pxTopPd(this, 10);
            imageView.setLayoutParams(layoutParams);
            mImages.add(imageView);
            mLlImageRoot.addView(imageView);
        }
    }

    /**
     * Overlay views found in initView: parent wraps the full-screen PhotoView, and bg is the
     * backdrop faded in behind it.
     */
    PhotoView photoView;
    private FrameLayout parent;
    private Handler mHandler = new Handler();
    private ImageView bg;

    /**
     * in fades from fully transparent (0) to fully opaque (1).
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    /**
     * EventBus delivers to this method on the main thread because of its onEventMainThread name,
     * so the view changes here run on the UI thread.
     */
    public void onEventMainThread(ImageBig imagebig) {
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImageView(imagebig.getMimageView(), photoView);
        bg.startAnimation(in);
        bg.setVisibility(View.VISIBLE);
        parent.setVisibility(View.VISIBLE);
        // The event's Info is handed on so that closing the viewer can animate back to it.
        setOnCLick(imagebig.getInfo());
    }

    private void setOnCLick(final Info info) {
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // animaTo animates the photo back toward the given Info, and the Runnable then
                // hides the overlay parent.
                photoView.animaTo(info, new Runnable() {
                    @Override
                    public void run() {
                        parent.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus no longer holds this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
