/*
 * Shows the pending-payment order screen. It reads the order serial list from the launching
 * intent, asks the injected presenter to load those orders for the stored user id, and renders the
 * result in a RecyclerView with a time header, address rows and product rows. Cancel and pay taps,
 * the title bar's left button, the net-view listener and the cancel dialog all route to the same
 * presenter. Event bus subscriptions let other code close this screen, open a shop's home screen
 * or start a customer-service chat. The presenter must be injected before initView uses it.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsGoServiceEvent;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsGoHomeEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderWaitPayFinishEvent;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;
import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

@Route("OrderWaitPayActivity")
public class OrderWaitPayActivity extends BaseActivity implements OrderWaitPayView{

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @Inject
    OrderWaitPayPresenter mOrderWaitPayPresenter;
    @Inject
    UserStorage mUserStorage;
    private UniversalAdapter mUniversalAdapter;
    private OrderWaitPayHeaderViewHolder mHeader;
    /**
     * Order serial list from the intent extra "snlist". It is null if the extra is absent and is
     * passed unchanged to the presenter.
     */
    private String snlist;

    @OnClick(R2.id.tv_cancel)
    void onClickForTvCancel() {
        mOrderWaitPayPresenter.onClickForTvCancel();
    }

    @OnClick(R2.id.tv_pay)
    void onClickForTvPay() {
        mOrderWaitPayPresenter.onClickForTvPay();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_wait_pay;
    }

    @Override
    protected void initIntentData() {
        snlist = getIntent().getStringExtra("snlist");
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    public void initInjector() {
        // Builds a per-activity component from the application component plus an ActivityModule
        // wrapping this activity, then fills the @Inject fields mOrderWaitPayPresenter and
        // mUserStorage.
        OrderWaitPayComponent orderWaitPayComponent = DaggerOrderWaitPayComponent.builder().
                activityModule(new ActivityModule(this)).applicationComponent(getApplicationComponent())
                .build();
        orderWaitPayComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. The onEventMainThread methods below receive
        // events only while this instance is registered.
        EventBus.getDefault().register(this);
        mLayoutTop.setTitle("订单详情");
        // The presenter serves as the click listener for the title bar's left button and as the
        // net view's listener.
        mLayoutTop.setLeftOnClickListener(mOrderWaitPayPresenter);
        mNetView.setOnListener(mOrderWaitPayPresenter);
        // Attaching lets the presenter call back into showLoading, refreshUI and the other view
        // methods.
        mOrderWaitPayPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // retry also calls this, with a null bundle, so the load must not rely on
        // savedInstanceState.
        mOrderWaitPayPresenter.waitPayMoreOrder(mUserStorage.getUid(), snlist);
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs in order: presenter subscriptions first, then the view link, then the event
        // bus registration made in initView.
        mOrderWaitPayPresenter.unSebscribersAll();
        mOrderWaitPayPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
        // While loading, the net view covers the screen and the list and cancel/pay bar are
        // hidden, so stale rows and buttons cannot be used.
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        super.showError(msg, onClickListener);
        // Same layout as loading, but the net view switches to its error state.
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Reverses showLoading and showError: the net view is hidden in its complete state, and
        // the list and bottom bar return.
        mNetView.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void retry() {
        // Reloads with the same uid and snlist. The null bundle is not read by initData.
        initData(null);
    }

    @Override
    public void refreshUI(String time, List<WaitPayAddressBean> address, List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> cores, List<String> bottoms) {
        // The first call builds the adapter, header and both holder types, and later calls only
        // swap the data. Both fields are set together in this branch, so once it has run the else
        // branch is always taken.
        if (mUniversalAdapter == null || mHeader == null) {
            mUniversalAdapter = new UniversalAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mHeader = new OrderWaitPayHeaderViewHolder(View.inflate(this, R.layout.holder_order_wait_pay_header, null));
            mUniversalAdapter.addHeaderViewHolder(mHeader);
            mUniversalAdapter.setHeaderData(time);
            mUniversalAdapter.setHeaderEnable(true);
            // The keys "address" and "core" registered here are the same ones setData uses in the
            // else branch. Changing one without the other breaks refreshes.
            mUniversalAdapter.registerHolder("address", address, new OrderWaitPayAddressProvider(this, R.layout.holder_product_order_header));
            mUniversalAdapter.registerHolder("core", cores, new OrderWaitPayCoreProvider(this, R.layout.holder_order_wait_pay));
            // Auto load-more is turned off, so the list changes only through refreshUI.
            mUniversalAdapter.setAutoLoadMoreEnable(false);
            mRecyclerView.setAdapter(mUniversalAdapter);
        } else {
            // Data is replaced under the registered keys. The time goes both to the adapter's
            // header data and directly to the held header holder, and a full refresh follows.
            mUniversalAdapter.setData("core", cores);
            mUniversalAdapter.setData("address", address);
            mUniversalAdapter.setHeaderData(time);
            mHeader.setData(time);
            mUniversalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSnList() {
        return snlist;
    }

    @Override
    public void showAlertCancel() {
        AlertDialogUtils.show(this, "提示", "确定要取消这笔订单吗？", "确定", mOrderWaitPayPresenter);
    }

    public void onEventMainThread(OrderDetailsGoHomeEvent event) {
        // Every live instance is registered on the bus, so the check ensures that only the
        // activity AppManager reports as current reacts.
        if (AppManager.getAppManager().currentActivity() == this) {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", event.id);
            mBundle.putString("pic", event.pic);
            mBundle.putString("name", event.name);
            mBundle.putString("phone", event.phone);
            // Opens the route "HomeShopActivity" with a fade transition, passing the shop's id,
            // pic, name and phone from the event.
            Router.build("HomeShopActivity")
                    .anim(R.anim.fade_in, R.anim.fade_out)
                    .with(mBundle).go(this);
        }
    }

    public void onEventMainThread(OrderWaitPayFinishEvent event) {
        // There is no current-activity check here, so every registered instance finishes on this
        // event.
        activityFinish();
    }

    public void onEventMainThread(OrderDetailsGoServiceEvent event) {
        if (AppManager.getAppManager().currentActivity() == this) {
            // A missing user or the literal text "null" both lead to a toast only. Any other value
            // starts the chat.
            if (TextUtils.isEmpty(event.user) || event.user.equals("null")) {
                ToastUtil.toast("客服不在线");
            } else {
                startGoServerTalk(event.user);
            }
        }
    }

    /**
     * Opens ChatActivity with the given user id and chatType 1, then applies a fade transition.
     */
    private void startGoServerTalk(String user) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", user);
        intent.putExtra("chatType", 1);
        startActivity(intent);
        ActivityAnimationUtils.fade(this);
    }
}
