/*
 * Loads one order state into a pull-to-refresh list, page by page, through the presenter. The
 * presenter calls back refreshUI, loadMoreSuccess, loadMoreEmpty or loadMoreError and the NetView
 * state methods. mRows is shared with the adapter, so every change to it is followed by a notify
 * call. mIndex counts the pages loaded, so the next request asks for the page after it. All five
 * tabs listen on the bus at once, and each event names the tab type it concerns, so refresh and
 * remove act only in the tab whose mType matches.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.all;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllCancelOrderEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllDetermineOrderEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllPayEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitCommentRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayCancelEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPostRefundEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitSignRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitPostRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.WaitSignDetermineOrderEvent;
import com.nornevel.meterial.shopmodule.ui.orderstatus.DaggerOrderStatusComponent;
import com.nornevel.meterial.shopmodule.ui.orderstatus.OrderStatusModule;
import com.nornevel.meterial.shopmodule.ui.orderstatus.OrderStatusProvider;
import com.daltafen.universal.OnLoadMoreListener;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One tab of the order list, one row per product: type 0 all, 1 wait pay, 2 wait post, 3 shipped,
 * 4 wait comment. Pull to refresh reloads it, scrolling to its end loads the next page (with a
 * retry row when that fails), and the error view retries. A tab drops the order an action took out
 * of its state and reloads on the other events of its list.
 */
public class OrderAllStatusFragment extends LazyFragment implements OrderAllStatusView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Inject
    OrderAllStatusPresenter mOrderAllStatusPresenter;
    @Inject
    UserStorage mUserStorage;
    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.net_view_s)
    NetView mNetView;

    private UniversalAdapter mUniversalAdapter;
    /**
     * The adapter's own list. It is filled and cleared in place and never replaced, because the
     * adapter was registered with this instance.
     */
    private final List<OrderStatusBean.ProDataEntity> mRows = new ArrayList<>();
    /**
     * Tab type set by newInstance. It matches the screen's tab index.
     */
    private int mType;
    /**
     * The last page loaded.
     */
    private int mIndex;

    /**
     * The type travels in the arguments so that it survives the system recreating the fragment.
     */
    public static OrderAllStatusFragment newInstance(int type) {
        OrderAllStatusFragment fragment = new OrderAllStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View createView() {
        return View.inflate(getContext(), R.layout.fragment_order_status, null);
    }

    @Override
    protected void initInjector() {
        // A component of its own, with its own ActivityModule on mActivity, so this tab gets a
        // presenter separate from the screen's.
        DaggerOrderStatusComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(mActivity))
                .orderStatusModule(new OrderStatusModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt("type");
        // Guarded so that a repeated initView does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.registerHolder("order", mRows, new OrderStatusProvider(mActivity, R.layout.holder_order_status));
        mUniversalAdapter.setAutoLoadMoreEnable(false);
        mUniversalAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mUniversalAdapter);
        mSwipeLayout.setOnRefreshListener(this);
        mNetView.setOnListener(mOrderAllStatusPresenter);
        mOrderAllStatusPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The first load shows the loading state and requests page 0.
        retry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mOrderAllStatusPresenter.unSebscribersAll();
        mOrderAllStatusPresenter.detachView();
    }

    /**
     * The rows shown, for the screen's comment action.
     */
    public List<OrderStatusBean.ProDataEntity> getRows() {
        // Returns the live list, not a copy.
        return mRows;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded. After a refresh mIndex is 0, so page 1 is
        // requested. mIndex moves only on success, so a failed page is asked for again.
        mOrderAllStatusPresenter.myOrder(mUserStorage.getUid(), mType, mIndex + 1);
    }

    @Override
    public void onRefresh() {
        // Always requests page 0, and refreshUI then resets mIndex.
        mOrderAllStatusPresenter.myOrder(mUserStorage.getUid(), mType, 0);
    }

    @Override
    public void retry() {
        // The NetView shows its loading state while page 0 is fetched.
        showLoading(null);
        onRefresh();
    }

    @Override
    public void resetSwipeAndLoad() {
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void refreshUI(List<OrderStatusBean.ProDataEntity> data) {
        // A refresh restarts paging: mIndex goes back to 0 and the rows are replaced in place.
        mIndex = 0;
        mRows.clear();
        mRows.addAll(data);
        mUniversalAdapter.notifyMoreFinish(true);
    }

    @Override
    public void loadMoreSuccess(List<OrderStatusBean.ProDataEntity> data) {
        // Counts the page just appended, for example 1 after the first load more.
        mIndex++;
        mRows.addAll(data);
        mUniversalAdapter.notifyMoreFinish(true);
    }

    @Override
    public void loadMoreEmpty() {
        // On an empty page mIndex stays unchanged, and false is passed to the adapter instead of
        // true.
        mUniversalAdapter.notifyMoreFinish(false);
    }

    @Override
    public void loadMoreError() {
        // A failure leaves mIndex and the rows as they were, and the adapter's failed state shows
        // the retry row.
        mUniversalAdapter.setLoadMoreFailed();
    }

    @Override
    public void showLoading(String msg) {
        mNetView.setCurrentState(NetView.LOAD);
    }

    @Override
    public void hideLoading() {
        mNetView.setCurrentState(NetView.COMPELETE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        mNetView.setCurrentState(NetView.ERROR);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        mNetView.setCurrentState(NetView.EMPTY);
    }

    private void refresh(int type) {
        // Each event reaches all five tabs, and only the tab whose type it names reloads from page
        // 0.
        if (mType == type) {
            onRefresh();
        }
    }

    /**
     * Drops every row of the order of the row at position.
     */
    private void remove(int type, int position) {
        // The type must match and the position must still be inside mRows, so a stale or
        // out-of-range position is ignored.
        if (mType == type && position >= 0 && position < mRows.size()) {
            String sn = mRows.get(position).getSn();
            // Walks backwards so that removing a row does not shift rows still to be checked. With
            // rows [A, A, B] and position 1, both A rows go and [B] is left.
            for (int i = mRows.size() - 1; i >= 0; i--) {
                if (sn.equals(mRows.get(i).getSn())) {
                    mRows.remove(i);
                }
            }
            mUniversalAdapter.notifyDataSetChanged();
            // When the last order is gone, the NetView switches to its empty state.
            if (mRows.isEmpty()) {
                showEmpty(null, null);
            }
        }
    }

    /**
     * The all tab reloads on refresh, confirm receipt, refund and pay, and drops the row's order
     * on cancel.
     */
    public void onEventMainThread(OrderAllRefreshEvent event) {
        refresh(0);
    }

    public void onEventMainThread(OrderAllCancelOrderEvent event) {
        remove(0, event.position);
    }

    public void onEventMainThread(OrderAllDetermineOrderEvent event) {
        refresh(0);
    }

    public void onEventMainThread(OrderAllRefundEvent event) {
        refresh(0);
    }

    public void onEventMainThread(OrderAllPayEvent event) {
        refresh(0);
    }

    /**
     * The wait pay tab reloads on refresh and drops the order when it is cancelled or paid.
     */
    public void onEventMainThread(OrderWaitPayRefreshEvent event) {
        refresh(1);
    }

    public void onEventMainThread(OrderWaitPayCancelEvent event) {
        remove(1, event.position);
    }

    public void onEventMainThread(OrderWaitPayEvent event) {
        remove(1, event.position);
    }

    /**
     * The wait post tab reloads on refresh and on refund.
     */
    public void onEventMainThread(WaitPostRefreshEvent event) {
        refresh(2);
    }

    public void onEventMainThread(OrderWaitPostRefundEvent event) {
        refresh(2);
    }

    /**
     * The shipped tab reloads on refresh and drops the order once receipt is confirmed.
     */
    public void onEventMainThread(OrderWaitSignRefreshEvent event) {
        refresh(3);
    }

    public void onEventMainThread(WaitSignDetermineOrderEvent event) {
        remove(3, event.position);
    }

    /**
     * The wait comment tab only reloads.
     */
    public void onEventMainThread(OrderWaitCommentRefreshEvent event) {
        refresh(4);
    }
}
