/*
 * Home screen fragment that shows a banner header, an action row, a fixed brand label and a paged
 * product list in one RecyclerView, fed by an injected HomePresenter. The same presenter is
 * registered as the swipe-refresh, retry and load-more listener. setHomeBean stores data together
 * with two flags, and initData later chooses between drawing that data, showing the empty state,
 * fetching again or asking the presenter to wait. The fragment listens on EventBus from onStart
 * until onDestroy and answers position, message, network and click events by updating views or
 * routing to other screens. Each initData also reads the last known location and compares it with
 * the saved area, either to prompt the user or to open city selection.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.homemodule.bean.event.HomeActionEvent;
import com.nornevel.meterial.homemodule.bean.event.HomePositionEvent;
import com.nornevel.meterial.homemodule.bean.event.HomeProductEvent;
import com.nornevel.meterial.homemodule.bean.event.HomeShopHolderEvent;
import com.nornevel.meterial.homemodule.bean.event.NetChangeEvent;
import com.nornevel.meterial.homemodule.universal.holder.HomeBannerViewHolder;
import com.nornevel.meterial.homemodule.universal.provider.HomeActionProvider;
import com.nornevel.meterial.homemodule.universal.provider.HomeBrandProvider;
import com.nornevel.meterial.homemodule.universal.provider.HomeProductProvider;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.event.MessageEvent;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.chenenyu.router.Router;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends LazyFragment implements HomeView{

    public static final int FAILED = 0;
    public static final int EMPTY = 1;

    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_position)
    TextView mTvPosition;
    @BindView(R2.id.ll_position)
    LinearLayout mLlPosition;
    @BindView(R2.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R2.id.tv_paynum)
    TextView tv_num;
    @BindView(R2.id.net_view)
    NetView mNetView;
    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private HomeComponent mHomeComponent;
    @Inject
    HomePresenter mHomePresenter;
    /**
     * Created lazily by the first refreshUi; the load-more callbacks null-check it, so they do
     * nothing before the list exists.
     */
    private UniversalAdapter mAdapter;
    /**
     * Banner header built together with the adapter; onDestroy recycles it only if it was created.
     */
    private HomeBannerViewHolder mHomeBannerViewHolder;
    /**
     * Set only by setHomeBean; with mFirstLoadComplete and mData it selects the branch taken in
     * initData, and the presenter can read it through getIsComplete.
     */
    private boolean mIsLoadComplete = false;
    /**
     * Becomes true on the first setHomeBean and is never reset here, so after that initData no
     * longer calls waitRefreshUi.
     */
    private boolean mFirstLoadComplete = false;
    /**
     * Last HomeBean passed to setHomeBean; it may be null, which initData treats as the empty
     * state when loading is complete.
     */
    private HomeBean mData;
    /**
     * Replaced by a new client on every initBaiduMap call.
     */
    private AMapLocationClient locationClient = null;

    @OnClick(R2.id.iv_search)
    void onClickForIvSearch(){
        mHomePresenter.onClickForIvSearch();
    }

    @OnClick(R2.id.rl_message)
    void onClickForIvMessage(){
        mHomePresenter.onClickForIvMessage();
    }

    @OnClick(R2.id.ll_position)
    void onClickForLlPosition(){
        mHomePresenter.onClickForLlPosition();
    }


    /**
     * mHomePresenter stays null until this runs, and both initView and initData dereference it.
     */
    @Override
    protected void initInjector() {
        mHomeComponent = DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(mActivity))
                .build();
        mHomeComponent.inject(this);
    }

    /**
     * Four paths: stored data with a complete load draws the list; a complete load without data
     * shows the empty view; an incomplete load fetches again; and if setHomeBean never ran, the
     * presenter is asked to wait. Example: setHomeBean(null, true) followed by initData shows the
     * empty view with no message. The location check runs after every path.
     */
    @Override
    protected void initData() {
        if (mFirstLoadComplete) {
            if (mData != null && mIsLoadComplete) {
                hideLoading();
                refreshUi(mData);
            } else if(mData == null && mIsLoadComplete){
                showEmpty(null,null);
            } else {
                mHomePresenter.getData();
            }

        } else {
            mHomePresenter.waitRefreshUi();
        }
        initBaiduMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queried on every resume, not only the first, so the message badge can follow changes
        // made on other screens.
        mHomePresenter.getMessage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard stops EventBus from throwing on a duplicate registration when
        // onStart runs again after a stop, because unregistering only happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Puts the saved area name in the title, attaches this view to the presenter, then hands the
     * presenter to NetView and the swipe layout as their listener.
     */
    @Override
    protected void initView() {
        mTvPosition.setText(SettingPrefUtil.getCurrentPosareaPosition(mActivity));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomePresenter.attachView(this);
        mNetView.setOnListener(mHomePresenter);
        mSwipeRefreshLayout.setOnRefreshListener(mHomePresenter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.status_theme,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    protected View createView() {
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    }
                });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup is skipped if injection never happened, and the banner holder is
        // recycled only if refreshUi created it.
        if (mHomePresenter != null) {
            mHomePresenter.unSebscribersAll();
            mHomePresenter.detachView();
            mHomePresenter.recycler();
        }
        if(mHomeBannerViewHolder != null){
            mHomeBannerViewHolder.recycler();
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers a switch only when city differs from the saved current area. Confirming stores sheng
     * as the current position and city as the current area, then updates the title. initBaiduMap
     * passes the located city as sheng and the located district as city.
     */
    @Override
    public void showSeekAddressDialog(final String sheng, final String city) {
        synchronized (this){
            if (!(city.equals(SettingPrefUtil.getCurrentPosareaPosition(mActivity)))){
                AlertDialogUtils.show(mActivity, "提示", "检测到当前您的所在位置是" + city +
                        "，需要定位到" + city + "吗?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SettingPrefUtil.setCurrentPosition(getActivity(),sheng);
                        SettingPrefUtil.setCurrentPosareaPosition(getActivity(),city);
                        mTvPosition.setText(city);
                        dialog.dismiss();
                    }
                });
            }
        }

    }

    /**
     * The first call builds the adapter with a banner header followed by sections keyed "action",
     * "brand" and "product", then sets it on the RecyclerView. Later calls reuse it, replacing
     * banners, actions and products before notifying, while the brand section keeps its single
     * label. data must be non-null on both paths.
     */
    @Override
    public void refreshUi(HomeBean data) {
        if(mAdapter == null){
            mAdapter = new UniversalAdapter();
            mAdapter.setHeaderEnable(true);
            mHomeBannerViewHolder = new HomeBannerViewHolder(View.inflate(mActivity, R.layout.fragment_home_banner, null));
            mAdapter.addHeaderViewHolder(mHomeBannerViewHolder);
            mAdapter.setHeaderData(data.getBanners());
            // Every action is wrapped in one list, so the "action" section receives a single
            // element holding all of them.
            List<List<HomeActionBean>> actions = new ArrayList<>();
            actions.add(data.getActions());
            mAdapter.registerHolder("action",actions,new HomeActionProvider(mActivity, R.layout.holder_home_action));
            mAdapter.registerHolder("brand",Arrays.asList("产品推荐"),new HomeBrandProvider(mActivity, R.layout.holder_home_brand));
            mAdapter.registerHolder("product",data.getProducts(),new HomeProductProvider(mActivity, R.layout.item_shop_list));
            // Fewer than five products turns auto load-more off: 3 products leaves paging off,
            // while 5 turns it on. The same check is repeated on each later refresh.
            if (data.getProducts().size() < 5){
                mAdapter.setAutoLoadMoreEnable(false);
            } else {
                mAdapter.setAutoLoadMoreEnable(true);
            }
            // Load-more requests from the adapter go to the presenter.
            mAdapter.setOnLoadMoreListener(mHomePresenter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            List<List<HomeActionBean>> actions = new ArrayList<>();
            actions.add(data.getActions());
            mAdapter.setHeaderData(data.getBanners());
            mAdapter.setData("action",actions);
            mAdapter.setData("product",data.getProducts());
            if (data.getProducts().size() < 5){
                mAdapter.setAutoLoadMoreEnable(false);
            } else {
                mAdapter.setAutoLoadMoreEnable(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public HomeBean getHomeData() {
        return mData;
    }

    @Override
    public boolean getFirstLoad() {
        return mFirstLoadComplete;
    }

    @Override
    public boolean getIsComplete() {
        return mIsLoadComplete;
    }

    @Override
    public void refreshLoadMoreEmpty() {
        // Before the first refreshUi there is no list, so both the toast and the finish call are
        // skipped.
        if(mAdapter != null){
            ToastUtil.toast("没有更多数据");
            mAdapter.notifyMoreFinish(false);
        }
    }

    @Override
    public void refreshLoadMore(List<HomeProductGoodBean> data) {
        // Appends the page to the "product" section and ends the load-more with true; pages that
        // arrive before the adapter exists are dropped.
        if (mAdapter != null){
            mAdapter.addDatas("product",data);
            mAdapter.notifyMoreFinish(true);
        }
    }

    @Override
    public void refreshLoadMoreError() {
        if (mAdapter != null){
            mAdapter.setLoadMoreFailed();
        }
    }

    @Override
    public void resetSwiper() {
        // Stops both the pull-to-refresh spinner and the adapter's loading flag; each step is
        // null-checked, so this can run before the views or the adapter exist.
        if(mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mAdapter != null){
            mAdapter.setLoadMoring(false);
        }
    }

    @Override
    public void haveMessage() {
        // This fragment also receives this event in onEventMainThread(MessageEvent), which shows
        // the badge.
        EventBus.getDefault().post(new MessageEvent(true));
    }

    /**
     * EventBus delivers onEventMainThread handlers on the main thread, so they can touch views
     * directly. This one reloads the saved area into the title.
     */
    public void onEventMainThread(HomePositionEvent event) {
        mTvPosition.setText(SettingPrefUtil.getCurrentPosareaPosition(mActivity));
    }

    public void onEventMainThread(HomeActionEvent event) {
        // Events without a tag are ignored; otherwise the shop list opens for that tag.
        if (TextUtils.isEmpty(event.ctag)) return;
        Bundle bundle = new Bundle();
        bundle.putString("ctag", event.ctag);
        Router.build("ShopListActivity").anim(R.anim.fade_in,R.anim.fade_out).with(bundle).go(mActivity);
    }

    public void onEventMainThread(MessageEvent event) {
        // Shows or hides the count badge according to the event flag.
        if (event.isShow()){
            tv_num.setVisibility(View.VISIBLE);
        }else {
            tv_num.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(HomeProductEvent event) {
        // An empty id drops the event; otherwise the shop screen opens with id, phone, picture and
        // name.
        if (TextUtils.isEmpty(event.id)) return;
        Bundle bundle = new Bundle();
        bundle.putString("id", event.id);
        bundle.putString("phone", event.phone);
        bundle.putString("pic", event.pic);
        bundle.putString("name", event.name);
        Router.build("HomeShopActivity").anim(R.anim.fade_in,R.anim.fade_out).with(bundle).go(mActivity);
    }

    /**
     * Opens the product screen for the event id with no empty check, and it routes from the
     * fragment rather than from mActivity.
     */
    public void onEventMainThread(HomeShopHolderEvent event) {
        String id = event.id;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Router.build("ProductActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
    }

    public void onEventMainThread(NetChangeEvent event) {
        //网络状态变化时回调此方法
        if (event != null && event.isEnable) {
            mHomePresenter.seekAddress();
        }
    }

    /**
     * Each state method below forwards to LazyFragment and sets the matching NetView state; the
     * load, error and empty states hide the swipe layout, and only hideLoading shows it again.
     */
    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        mNetView.setCurrentState(NetView.LOAD);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        super.showError(msg, onClickListener);
        mNetView.setCurrentState(NetView.ERROR);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        super.showEmpty(msg, onClickListener);
        mNetView.setCurrentState(NetView.EMPTY);
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mNetView.setCurrentState(NetView.COMPELETE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    //将HomeBean设置。
    public void setHomeBean(HomeBean data, boolean isLoadComplete){
        // Marks the first load as done even when data is null, so later initData calls decide
        // between the stored data and a fetch.
        mFirstLoadComplete = true;
        mData = data;
        mIsLoadComplete = isLoadComplete;
    }


    /**
     * Returns null until initBaiduMap has run.
     */
    public AMapLocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * Reads the last known location from a fresh AMap client and saves its city and district as
     * the seek position and area, or clears both when there is no fix or the error code is not 0.
     * With no saved current area and no located district, the user is sent to pick a city. With no
     * saved area but a located district, the located city and district are adopted. With a saved
     * area and a located district, showSeekAddressDialog offers a switch. A saved area with no
     * located district changes nothing.
     */
    @Override
    public void initBaiduMap() {
        String citiName = SettingPrefUtil.getCurrentPosareaPosition(getActivity());
        locationClient = new AMapLocationClient(BaseApplication.getContext());
        AMapLocation location = locationClient.getLastKnownLocation();// 获取最后一次定位结果
        if(null != location && location.getErrorCode() == 0){
            SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), location.getCity());
            SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), location.getDistrict());
        }else{
            SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), "");
            SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), "");
        }

        String city = SettingPrefUtil.getSeekPosition(getActivity());
        String Posarea = SettingPrefUtil.getPosareaPosition(getActivity());

        if (TextUtils.isEmpty(citiName)) {
            //CurrentPositio Is empty
            if (TextUtils.isEmpty(Posarea)) {
                //Position Is empty
                ToastUtil.toast("定位失败，请选择您所在的城市");
                Router.build("CitySelectActivity").anim(R.anim.fade_in, R.anim.fade_out).go(mActivity);
            } else {
                mTvPosition.setText(Posarea);
                SettingPrefUtil.setCurrentPosition(getActivity(), city);
                SettingPrefUtil.setCurrentPosareaPosition(getActivity(), Posarea);
            }
        } else if (!TextUtils.isEmpty(Posarea)) {
            showSeekAddressDialog(city, Posarea);
        }
    }
}
