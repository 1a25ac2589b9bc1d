/*
 * Shows one shop's page: a header with avatar, name and background, a search box, and a list of
 * hot and recommended products. The intent supplies id, name, pic and phone. initView wires the
 * search box and NetView to the injected presenter and attaches this view, and initData asks the
 * presenter for the shop data by id. The presenter answers through the HomeShopView callbacks,
 * which switch mNetViewS between load, complete, error and empty states and rebuild or extend the
 * UniversalAdapter. Tapping a hot item posts a ShopHomeHolderEvent, which this activity,
 * registered on EventBus from initView to onDestroy, turns into a route to ProductActivity.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.R;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.utils.WindowUtils;
import com.nornevel.meterial.publiclibrary.widget.HomeShopPopwindow;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.HomeShopBean;
import com.nornevel.meterial.shopmodule.bean.event.ShopHomeHolderEvent;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Registered under this name with the router, the same way onEventMainThread reaches
 * ProductActivity by name.
 */
@Route("HomeShopActivity")
public class HomeShopActivity extends BaseActivity implements HomeShopView {


    @BindView(R2.id.iv_background)
    ImageView mIvBackGround;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R2.id.iv_home)
    ImageView mIvHome;
    @BindView(R2.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R2.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R2.id.re_head)
    RelativeLayout mReHead;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.net_view_s)
    NetView mNetViewS;
    @BindView(R2.id.ll_type)
    LinearLayout mLlType;
    @BindView(R2.id.tv_company)
    TextView mTvCompany;
    @BindView(R2.id.ll_desc)
    LinearLayout mLlDesc;

    /**
     * Filled by initInjector through HomeShopComponent. Every click handler and listener below
     * delegates to it, so it must be injected before initView runs.
     */
    @Inject
    HomeShopPresenter mHomeShopPresenter;
    private UniversalAdapter mUniversalAdapter;
    /**
     * The popup wrapper and its content view are built on the first tap of the more button and
     * reused on later taps.
     */
    private PopWindowUtils mHomeShopPop;
    private View mPopView;
    private PopWindowUtils mPopWindowUtils;
    private HomeShopPopwindow mHomeShopPopwindow;
    /**
     * Shop id from the intent. An empty one closes the page in initIntentData, and it is passed to
     * the popup and to every data request.
     */
    private String mId;
    private String mPic;
    private String mName;
    private String mPhone;

    @OnClick(R2.id.ll_more)
    void onClickForLlMore() {
        showPopWinodw();
    }

    /**
     * The shop id is handed to the popup content only when the content is first created. The same
     * WindowUtils.setScreenBgLight call runs right before each show and again in the dismiss
     * listener, so it runs once per show and once per dismiss.
     */
    private void showPopWinodw() {
        if (mHomeShopPopwindow == null) {
            mHomeShopPopwindow = new HomeShopPopwindow(this);
            mHomeShopPopwindow.setHomeShopId(mId);
        }
        if (mHomeShopPop == null) {
                mHomeShopPop = new PopWindowUtils.PopupWindowBuilder(this)
                        .setView(mHomeShopPopwindow)
                        .setFocusable(true)
                        .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowUtils.setScreenBgLight(HomeShopActivity.this);
                            }
                        })
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.rightTopPop)
                        .create();
        }
        WindowUtils.setScreenBgLight(this);
        // Anchors the popup below the more button, with x offset 0 and y offset 10.
        mHomeShopPop.showAsDropDown(mLlMore, 0, 10);
    }

    @OnClick(R2.id.iv_back)
    void onClickForIvBack() {
        mHomeShopPresenter.onClickForIvBack();
    }

    @OnClick(R2.id.iv_phone)
    void onClickForIvPhone() {
        mHomeShopPresenter.onClickForIvPhone();
    }

    @OnClick(R2.id.ll_type)
    void onClickForLlType() {
        mHomeShopPresenter.onClickForLlType();
    }

    @OnClick(R2.id.ll_desc)
    void onClickForLlDesc() {
        mHomeShopPresenter.onClickForLlDesc();
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        mPic = intent.getStringExtra("pic");
        mId = intent.getStringExtra("id");
        mName = intent.getStringExtra("name");
        mPhone = intent.getStringExtra("phone");
        // Every request uses mId, so without it the page shows a toast and finishes. The other
        // extras may be null, and refreshPhoto later replaces them with server data.
        if (TextUtils.isEmpty(mId)) {
            ToastUtil.toast("页面数据异常，关闭此页面");
            activityFinish();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return com.nornevel.meterial.shopmodule.R.layout.activity_home_shop;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application component plus this activity's modules and
        // injects mHomeShopPresenter. A new component is built on each call.
        HomeShopComponent homeShopComponent =
                DaggerHomeShopComponent.builder()
                        .applicationComponent(getApplicationComponent())
                        .activityModule(new ActivityModule(this))
                        .homeShopModule(new HomeShopModule())
                        .build();
        homeShopComponent.inject(this);
    }

    @Override
    protected int getThemeColor() {
        return com.nornevel.meterial.shopmodule.R.color.transparent;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; hot item taps reach onEventMainThread only
        // while this registration is in place.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mTvHomeName.setText(mName);
        //布局延伸到状态栏下方
        View decorView = getWindow().getDecorView();
        // Layout-fullscreen plus layout-stable lets content draw under the transparent status bar
        // set above, without reflowing when the system bars change.
        int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(options);
        mEtSearch.setOnEditorActionListener(mHomeShopPresenter);
        mNetViewS.setOnListener(mHomeShopPresenter);
        // The presenter receives this view last, after the search box and NetView already point at
        // it.
        mHomeShopPresenter.attachView(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Initial load for the shop id; the 0 and null arguments are passed as they stand.
        mHomeShopPresenter.getHomeShopData(mId, 0, null);
    }


    /**
     * The four state callbacks keep the list and the NetView apart: the list is visible only in
     * the COMPELETE state, and hidden for LOAD, ERROR and EMPTY.
     */
    @Override
    public void showLoading(String msg) {
        mNetViewS.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mNetViewS.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        mNetViewS.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        mNetViewS.setCurrentState(NetView.EMPTY);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Returns false, because this layout carries its own NetView, mNetViewS, and the state
     * callbacks drive it.
     */
    @Override
    protected boolean isAddNetView() {
        return false;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the base class runs first, then the presenter's subscriptions are
        // dropped before it is detached, then the EventBus registration from initView is removed.
        super.onDestroy();
        mHomeShopPresenter.unSebscribersAll();
        mHomeShopPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a fresh adapter on each call and replaces any earlier one. hotData and recomData must
     * be non-null. An empty list leaves its section out, so 3 hot and 0 recom items give only the
     * hot section, with auto load-more off. Auto load-more turns on only when the first recom page
     * has at least 5 items: 4 keeps it off, 5 turns it on.
     */
    @Override
    public void refreshUI(HomeShopBean.BusinessEntity data, List<HomeShopBean.HotDataEntity> hotData, List<HomeShopBean.RecomDataEntity> recomData) {
        mUniversalAdapter = new UniversalAdapter();
        if (hotData.size() != 0) {
            mUniversalAdapter.registerHolder("hot", hotData, new HomeShopHotProvider(this, com.nornevel.meterial.shopmodule.R.layout.holder_home_shop));
        }

        if (recomData.size() != 0) {
            mUniversalAdapter.registerHolder("recom", recomData, new HomeShopRecomProvider(this, com.nornevel.meterial.shopmodule.R.layout.holder_home_shop_recomm));
        }
        mUniversalAdapter.setAutoLoadMoreEnable(recomData.size() >= 5);
        mUniversalAdapter.setOnLoadMoreListener(mHomeShopPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUniversalAdapter);

    }

    @Override
    public String getId() {
        return mId;
    }

    /**
     * Runs when a load-more page comes back empty and reports the load finished with no new data.
     * It is ignored before the first adapter exists.
     */
    @Override
    public void refreshLoadMoreEmpty() {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.notifyMoreFinish(false);
        }
    }

    /**
     * Appends the page to the recom section and reports the load finished with data.
     */
    @Override
    public void refreshLoadMore(List<HomeShopBean.RecomDataEntity> recomData) {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.addDatas("recom", recomData);
            mUniversalAdapter.notifyMoreFinish(true);
        }
    }

    @Override
    public void refreshLoadMoreError() {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.setLoadMoreFailed();
        }
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    /**
     * A search replaces only the recommended items, with the same 5-item rule for load-more. If
     * hot items exist or no recom section is registered, a new adapter holding only recom is built,
     * so the hot section disappears.
     * Otherwise the existing adapter's recom data is swapped in place.
     */
    @Override
    public void refreshSearchUI(List<HomeShopBean.RecomDataEntity> recomData) {
        if (mUniversalAdapter != null) {
            // The unchecked cast relies on refreshUI having registered the hot section with
            // HotDataEntity items.
            List<HomeShopBean.HotDataEntity> hots = (List<HomeShopBean.HotDataEntity>) mUniversalAdapter.getDatas("hot");
            if ((hots != null && hots.size() != 0) || mUniversalAdapter.getDatas("recom") == null) {
                searchInitAdapter(recomData);
            } else {
                // In-place path, taken when the hot section is absent or empty and a recom section
                // exists, so only its data and load-more flag change.
                mUniversalAdapter.setData("recom", recomData);
                mUniversalAdapter.setAutoLoadMoreEnable(recomData.size() >= 5);
                mUniversalAdapter.notifyDataSetChanged();
            }

        } else {
            searchInitAdapter(recomData);
        }
    }

    /**
     * Replaces the intent's pic, name and phone with the server's business data, so getPhone then
     * returns the server tel. The header pic goes into the background image.
     */
    @Override
    public void refreshPhoto(HomeShopBean.BusinessEntity business) {
        mPic = business.getPic();
        mName = business.getTopic();
        mPhone = business.getTel();
        mTvHomeName.setText(mName);
        ImageLoaderUtils.loadImageViewForCircle(business.getPic(), mIvHome);
        ImageLoaderUtils.loadImageView(business.getHeaderpic(), mIvBackGround);
    }

    /**
     * Same setup as refreshUI with the recom section only and the same 5-item threshold;
     * refreshSearchUI uses it when the adapter must be rebuilt.
     */
    private void searchInitAdapter(List<HomeShopBean.RecomDataEntity> recomData) {
        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.registerHolder("recom", recomData, new HomeShopRecomProvider(this, com.nornevel.meterial.shopmodule.R.layout.holder_home_shop_recomm));
        mUniversalAdapter.setAutoLoadMoreEnable(recomData.size() >= 5);
        mUniversalAdapter.setOnLoadMoreListener(mHomeShopPresenter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mUniversalAdapter);
    }

    /**
     * EventBus calls this on the main thread for each posted ShopHomeHolderEvent, including those
     * from hot item holders. Every registered HomeShopActivity receives the event, so only the one
     * that AppManager reports as current routes to ProductActivity with the id and fade
     * animations. An empty id is ignored.
     */
    public void onEventMainThread(ShopHomeHolderEvent event) {
        if (!TextUtils.isEmpty(event.id)) {
            if (AppManager.getAppManager().currentActivity() == this) {
                Bundle bundle = new Bundle();
                bundle.putString("id", event.id);
                Router.build("ProductActivity").with(bundle).anim(com.nornevel.meterial.shopmodule.R.anim.fade_in,com.nornevel.meterial.shopmodule.R.anim.fade_out).go(this);
            }
        }
    }
}
