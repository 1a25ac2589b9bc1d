/*
 * Shows one order type as a paged list. initData shows the loading state and requests page 0, a
 * downward scroll past the last row asks OrderListPresenter for page mIndex + 1, and the presenter
 * answers through the OrderListView methods here. mIndex, mHasMore and mLoading are the paging
 * state shared between the scroll listener and those callbacks. EventBus events from other screens
 * either remove one row or reload the list; each event names the type it is meant for, so only the
 * matching tab acts.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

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

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * One tab of the order list, one row per order: type 0 all, 1 wait pay, 2 wait post, 3 shipped,
 * 4 wait comment. Pull to refresh reloads it, scrolling to its end loads the next page, and the
 * error view retries. A tab drops the row an action took out of its state and reloads on the
 * other events of its list.
 */
public class OrderStatusFragment extends LazyFragment implements OrderListView, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    OrderListPresenter mOrderListPresenter;
    @Inject
    UserStorage mUserStorage;
    @BindView(R2.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.net_view_s)
    NetView mNetView;

    private ProductOrderAdapter mAdapter;
    private int mType;
    /**
     * The last page loaded, whether another may follow, and whether one is on its way.
     */
    private int mIndex;
    private boolean mHasMore;
    private boolean mLoading;

    public static OrderStatusFragment newInstance(int type) {
        OrderStatusFragment fragment = new OrderStatusFragment();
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
        // Each tab builds its own component, and the factory makes a new presenter on every
        // request, so no two tabs share an OrderListPresenter or its subscriptions.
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
        // A second register of the same object would throw, so it is skipped when this instance is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new ProductOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only on a downward scroll that reaches the bottom, while
                // more pages may exist and none is in flight. mLoading, set here, is cleared by
                // resetSwipeAndLoad on any answer. With mIndex 2 the request asks for page 3.
                if (dy > 0 && mHasMore && !mLoading && !recyclerView.canScrollVertically(1)) {
                    mLoading = true;
                    mOrderListPresenter.myOrder(mUserStorage.getUid(), mType, mIndex + 1);
                }
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        // The error view's retry goes to the presenter, which calls back retry here.
        mNetView.setOnListener(mOrderListPresenter);
        mOrderListPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        retry();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mOrderListPresenter.unSebscribersAll();
        mOrderListPresenter.detachView();
    }

    /**
     * The order of the row at position, for the screen's comment action.
     */
    public OrderStatusBean getOrder(int position) {
        return mAdapter.getData().get(position);
    }

    @Override
    public void onRefresh() {
        // Page 0 asks the presenter to replace the whole list; the swipe spinner stays on until
        // resetSwipeAndLoad.
        mOrderListPresenter.myOrder(mUserStorage.getUid(), mType, 0);
    }

    @Override
    public void retry() {
        showLoading(null);
        onRefresh();
    }

    @Override
    public void resetSwipeAndLoad() {
        mSwipeLayout.setRefreshing(false);
        mLoading = false;
    }

    @Override
    public void refreshUI(List<OrderStatusBean> data) {
        // A refresh restarts paging at page 0 with more pages assumed; loadMoreEmpty, called after
        // this when the page is short, turns that off again.
        mIndex = 0;
        mHasMore = true;
        mAdapter.setNewData(data);
    }

    @Override
    public void loadMoreSuccess(List<OrderStatusBean> data) {
        // mIndex moves only when a non-empty page arrives; after page 2 is added it is 2, so the
        // next scroll asks for page 3.
        mIndex++;
        mAdapter.getData().addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreEmpty() {
        // Stays false until the next refreshUI, so scrolling no longer asks for pages.
        mHasMore = false;
    }

    /**
     * The next scroll to the end asks for the page again.
     */
    @Override
    public void loadMoreError() {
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
        // Only the tab whose type the event names reloads; the others ignore it.
        if (mType == type) {
            onRefresh();
        }
    }

    private void remove(int type, int position) {
        // The position is checked against the current list, so an out-of-range one is ignored
        // rather than throwing.
        if (mType == type && position >= 0 && position < mAdapter.getData().size()) {
            mAdapter.getData().remove(position);
            // Full redraw, so the rows below move up by one; a later event must name a position in
            // this new order.
            mAdapter.notifyDataSetChanged();
            // Removing the last row switches the tab to its empty state.
            if (mAdapter.getData().isEmpty()) {
                showEmpty(null, null);
            }
        }
    }

    public void onEventMainThread(OrderAllRefreshEvent event) {
        refresh(0);
    }

    public void onEventMainThread(OrderAllCancelOrderEvent event) {
        // The all tab drops the cancelled row, while payment, receipt and refund events reload it
        // instead.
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

    public void onEventMainThread(OrderWaitPayRefreshEvent event) {
        refresh(1);
    }

    public void onEventMainThread(OrderWaitPayCancelEvent event) {
        // On the wait-pay tab both cancelling and paying take the row out of this state, so it is
        // removed.
        remove(1, event.position);
    }

    public void onEventMainThread(OrderWaitPayEvent event) {
        remove(1, event.position);
    }

    public void onEventMainThread(WaitPostRefreshEvent event) {
        refresh(2);
    }

    public void onEventMainThread(OrderWaitPostRefundEvent event) {
        refresh(2);
    }

    public void onEventMainThread(OrderWaitSignRefreshEvent event) {
        refresh(3);
    }

    public void onEventMainThread(WaitSignDetermineOrderEvent event) {
        // A confirmed receipt takes the row out of the shipped tab.
        remove(3, event.position);
    }

    public void onEventMainThread(OrderWaitCommentRefreshEvent event) {
        refresh(4);
    }
}
