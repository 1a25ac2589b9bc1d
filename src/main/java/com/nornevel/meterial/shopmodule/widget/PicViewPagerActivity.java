/*
 * Full-screen image gallery activity, reached through its router name, that shows a list of image
 * URLs in a swipeable pager of zoomable photos. onCreate reads the start index "mCur" and the URL
 * list "list" from the intent extras. It then builds a RelativeLayout holding a HackyViewPager,
 * and initView attaches the adapter and, when there is more than one image, a row of indicator
 * dots. Page changes recolor the dots through chageCircle, and tapping any photo finishes the
 * activity.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.UiUtils;
import com.nornevel.meterial.shopmodule.R;
import com.bm.library.PhotoView;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;

@Route("PicViewPagerActivity")
public class PicViewPagerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private HackyViewPager mViewPager;
    private int mCur;
    private ArrayList<String> arrayList = null;
    private LinearLayout mLlContont;
    Context context;
    RelativeLayout relativeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code; the pager is added first, so the dot row added later in
        // initView draws on top of it.
        relativeLayout = new RelativeLayout(this);
        setContentView(relativeLayout);

        context = this;

        // Must run before initView, which reads arrayList and mCur.
        initIntentData();


        mViewPager = new HackyViewPager(context);
        relativeLayout.addView(mViewPager);
        mLlContont = new LinearLayout(context);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initView();
    }

    /**
     * Reads the extras; a missing "mCur" reads as 0 through getInt's default, and a missing "list"
     * leaves arrayList null.
     */
    protected void initIntentData() {
        Bundle bundle = getIntent().getExtras();
        mCur = bundle.getInt("mCur");
        arrayList = bundle.getStringArrayList("list");
    }

    protected void initView() {
        // With a null or empty list no adapter or dot row is attached, leaving an empty pager.
        if (arrayList != null && arrayList.size() > 0) {
            mViewPager.setAdapter(new SamplePagerAdapter());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.bottomMargin = UiUtils.dpToPx(context, 30);
            relativeLayout.addView(mLlContont, layoutParams);
            // A single image gets no dot row, so imageViews stays null.
            if (arrayList.size() == 1) {

            } else {
                mLlContont.addView(getCircleImageLayout(mCur, arrayList.size()));
            }
            // Called after setAdapter so the start page exists; ViewPager clamps an index outside
            // the page range.
            mViewPager.setCurrentItem(mCur);
        }
    }

    /**
     * Creates a fresh PhotoView for each page and returns the view itself as the page key.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return arrayList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Enables the PhotoView's scaling gestures.
            photoView.enable();
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            String url = arrayList.get(position);
            if (TextUtils.isEmpty(url)) {

            }
            ImageLoaderUtils.loadImageView(arrayList.get(position), photoView);
            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Works with isViewFromObject's identity check because instantiateItem returned the
            // view as its key object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        chageCircle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 获取滑动点
     *
     * @param cur   当前选中图片
     * @param lenth 图片个数
     */
    public View getCircleImageLayout(int cur, int lenth) {
        // Builds one 20dp dot per image, blue at cur and gray elsewhere, and stores them in
        // imageViews by index for chageCircle; for example, cur 1 and lenth 3 give gray, blue,
        // gray.
        LinearLayout linerLayout = new LinearLayout(context);
        //imageview集合
        imageViews = new ImageView[lenth];
        for (int i = 0; i < lenth; i++) {
            // Gives the row 10dp of horizontal padding; repeating it on each pass sets the same
            // value.
            linerLayout.setPadding(UiUtils.dpToPx(context, 10), 0, UiUtils.dpToPx(context, 10), 0);
            ImageView mImageViews = new ImageView(context);
            mImageViews.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dpToPx(context, 20), UiUtils.dpToPx(context, 20)));
            mImageViews.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (i == cur)
                mImageViews.setBackgroundResource(R.mipmap.circleblue);
            else
                mImageViews.setBackgroundResource(R.mipmap.circlegray);
            imageViews[i] = mImageViews;

            linerLayout.addView(mImageViews);
        }
        return linerLayout;
    }

    ImageView[] imageViews = null;

    /**
     * Turns only the dot at position blue and every other dot gray, using the array filled by
     * getCircleImageLayout.
     */
    private void chageCircle(int position) {
        if (imageViews != null && imageViews.length <= 1) {
        }
        for (int i = 0; i < imageViews.length; i++) {
            if (i == position) {
                imageViews[i].setBackgroundResource(R.mipmap.circleblue);
            } else {
                imageViews[i].setBackgroundResource(R.mipmap.circlegray);
            }
        }
    }

    /**
     * ViewPager that treats an IllegalArgumentException thrown while deciding whether to intercept
     * a touch as not intercepting, so the touch stays with the child view.
     */
    public class HackyViewPager extends ViewPager {

        public HackyViewPager(Context context) {
            super(context);
        }

        public HackyViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            boolean z = false;
            try {
                z = super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
            }
            return z;
        }
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        // Closes this activity through AppManager, then runs activityAnim, an empty hook that
        // subclasses can override.
        AppManager.getAppManager().finishActivity(this);
        activityAnim();
    }


    /***
     * activity的finish时转场动画
     */
    protected void activityAnim() {
    }
}
