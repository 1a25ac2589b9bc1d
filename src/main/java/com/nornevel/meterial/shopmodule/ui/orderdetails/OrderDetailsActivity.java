/*
 * Shows the details of one order. On start it reads the snlist string and two ints from the
 * intent, then asks the injected presenter to load that order for the stored user id. It switches
 * between a loading/error NetView and the order list plus bottom action bar as the presenter
 * reports progress. The presenter calls refreshUI with a header, address rows and product rows;
 * the activity builds or updates a RecyclerView adapter with a header and sections, and relabels
 * the bottom buttons by order status. Button taps go to the presenter, and EventBus events trigger
 * reloads, navigation, chat or finishing.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.nornevel.meterial.shopmodule.bean.OrderDetailsGoServiceEvent;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsHeaderBean;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.WaitPayAddressBean;
import com.nornevel.meterial.shopmodule.bean.event.GoProduct;
import com.nornevel.meterial.shopmodule.bean.event.OrderAllRefreshEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsFinishEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsGoHomeEvent;
import com.nornevel.meterial.shopmodule.ui.waipay.OrderWaitPayAddressProvider;
import com.nornevel.meterial.shopmodule.ui.waipay.OrderWaitPayCoreProvider;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;
import com.elbevex.daltafen.chatlibrary.ui.ChatActivity;
import com.hyphenate.util.EasyUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 订单详情
 */
@Route("OrderDetailsActivity")
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {

    @BindView(R.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Left bottom button. initBottom relabels it by status (cancel, remind shipping, view
     * logistics, delete), but its taps always go to the presenter's onClickForTvCancel.
     */
    @BindView(R.id.tv_cancel)
    TextView mTvOne;
    /**
     * Right bottom button. It is labelled pay, view logistics, confirm receipt or request refund
     * by status, and its taps always go to onClickForTvPay.
     */
    @BindView(R.id.tv_pay)
    TextView mTvTow;
    /**
     * Difference-payment button. initBottom makes it visible only when the header's isrepair is 1.
     */
    @BindView(R.id.tv_chajia)
    TextView tvChajia;

    /**
     * Receives every user action and load request. It is also the top bar's back listener, the
     * NetView listener and the cancel dialog's callback, so it must be injected before initView
     * runs.
     */
    @Inject
    OrderDetailsPresenter mOrderWaitPayPresenter;
    @Inject
    UserStorage mUserStorage;

    /**
     * Order key from the snlist extra, null when the extra is absent, and passed as-is to
     * mySingleOrder and getSnList.
     */
    private String snlist;
    /**
     * Created together with mHeader on the first refreshUI; while either is null, the next
     * refreshUI builds the list from scratch.
     */
    private UniversalAdapter mUniversalAdapter;
    private OrderDetailsHeaderViewHolder mHeader;
    /**
     * Set on every refreshUI, so the difference-payment tap uses the latest loaded header.
     */
    private OrderDetailsHeaderBean headerbean;
    /**
     * Set in initView and returned by getActivity, so it is null before initView.
     */
    private Activity mActivity;
    /**
     * Taken from the position and index extras (-1 when absent) and handed back to the presenter
     * through getPosition and getIndex.
     */
    private int mPosition;
    private int index;

    @OnClick(R.id.tv_chajia)
    void onClickForPayChajia() {
        // Taps before the first refreshUI are ignored because no header has been loaded yet.
        if (headerbean != null) {
            mOrderWaitPayPresenter.onClickForTvChaJia(headerbean);
        }
    }

    @OnClick(R.id.tv_cancel)
    void onClickForTvCancel() {
        mOrderWaitPayPresenter.onClickForTvCancel();
    }

    @OnClick(R.id.tv_pay)
    void onClickForTvPay() {
        mOrderWaitPayPresenter.onClickForTvPay();
    }

    @Override
    protected void initIntentData() {
        snlist = getIntent().getStringExtra("snlist");
        mPosition = getIntent().getIntExtra("position", -1);
        index = getIntent().getIntExtra("index", -1);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_wait_pay;
    }

    @Override
    public void initInjector() {
        // Builds a per-activity component on top of the application component; inject fills
        // mOrderWaitPayPresenter and mUserStorage, which initView and initData then use.
        OrderDetailsComponent build = DaggerOrderDetailsComponent.builder().applicationComponent(getApplicationComponent()).activityModule(new ActivityModule(this)).orderDetailsModule(new OrderDetailsModule()).build();
        build.inject(this);
    }

    @Override
    protected void initView() {
        mActivity = this;
        // Registered here and unregistered in onDestroy; the onEventMainThread methods below
        // receive events only while registered.
        EventBus.getDefault().register(this);
        mLayoutTop.setTitle("订单详情");
        mLayoutTop.setLeftOnClickListener(mOrderWaitPayPresenter);
        mNetView.setOnListener(mOrderWaitPayPresenter);
        mOrderWaitPayPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the order for the stored user id. retry and OrderAllRefreshEvent also come through
        // here, so every reload takes this path.
        mOrderWaitPayPresenter.mySingleOrder(mUserStorage.getUid(), snlist);
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mOrderWaitPayPresenter.unSebscribersAll();
        mOrderWaitPayPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String msg) {
        // Loading and error states hide the list and bottom bar behind NetView; hideLoading
        // reverses all four settings.
        super.showLoading(msg);
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        super.showError(msg, onClickListener);
        mNetView.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mNetView.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void retry() {
        // Reloads through initData, which ignores its Bundle argument, so null is passed.
        initData(null);
    }

    @Override
    public String getSnList() {
        return snlist;
    }

    @Override
    public void showAlertCancel() {
        // The presenter is the dialog's callback, so confirming the cancellation is handled there.
        AlertDialogUtils.show(this, "提示", "确定要取消这笔订单吗？", "确定", mOrderWaitPayPresenter);
    }

    @Override
    public void refreshUI(OrderDetailsHeaderBean header, List<WaitPayAddressBean> address, List<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> cores) {
        // Stored before any view work, so the difference-payment tap sees the newest header,
        // including on the first load.
        this.headerbean = header;
        // Later loads reuse the adapter and only swap its data. The keys "core" and "address" must
        // match the keys given to registerHolder in the first-load branch.
        if (mUniversalAdapter != null && mHeader != null) {
            mUniversalAdapter.setData("core", cores);
            mUniversalAdapter.setData("address", address);
            mUniversalAdapter.setHeaderData(header);
            mHeader.setData(header);
            mUniversalAdapter.notifyDataSetChanged();
        } else {
            // First load: builds the adapter with the header holder, registers the address and
            // product providers under their keys, turns auto load-more off and attaches the
            // adapter.
            mUniversalAdapter = new UniversalAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mHeader = new OrderDetailsHeaderViewHolder(View.inflate(this, R.layout.holder_order_details_header, null));
            mUniversalAdapter.addHeaderViewHolder(mHeader);
            mUniversalAdapter.setHeaderData(header);
            mUniversalAdapter.setHeaderEnable(true);
            mUniversalAdapter.registerHolder("address", address, new OrderWaitPayAddressProvider(this, R.layout.holder_product_order_header));
            mUniversalAdapter.registerHolder("core", cores, new OrderWaitPayCoreProvider(this, R.layout.holder_order_wait_pay));
            mUniversalAdapter.setAutoLoadMoreEnable(false);
            mRecyclerView.setAdapter(mUniversalAdapter);
        }
        // Runs on every load, including reloads, so the bottom bar follows the latest status.
        initBottom(header);
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Sets up the difference-payment button and the two bottom buttons from the header.
     * header.status must be non-null, and a status other than "1" to "6" leaves both buttons as
     * they were. Example: status "1" gives a visible 取消订单 (cancel order) button and a 付款 (pay)
     * button, whose background the presenter also sets.
     */
    private void initBottom(OrderDetailsHeaderBean header) {
        // When repairstate is 2 the button reads 已补差价 (difference paid) and is disabled, so
        // onClickForPayChajia can no longer fire from it.
        if (header.isrepair == 1) {
            tvChajia.setVisibility(View.VISIBLE);
            if (header.repairstate == 2) {
                tvChajia.setText("已补差价");
                tvChajia.setEnabled(false);
            }
        }

        if (header.status.equals("1")) {
            mTvOne.setVisibility(View.VISIBLE);
            mTvOne.setText("取消订单");
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mOrderWaitPayPresenter.setBackdrawable(mTvTow);
            mTvTow.setText("付款");
            mTvTow.setTextColor(Color.parseColor("#fd7a4d"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_pay);
        } else if (header.status.equals("2")) {
            mTvOne.setText("提醒发货");
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mTvTow.setText("查看物流");
            mTvTow.setTextColor(Color.parseColor("#99000000"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_cancel);
        } else if (header.status.equals("3")) {
            mTvOne.setVisibility(View.VISIBLE);
            mTvOne.setText("查看物流");
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mTvTow.setText("确定收货");
            mTvTow.setTextColor(Color.parseColor("#99000000"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_cancel);
        } else if (header.status.equals("4")) {
            mTvOne.setVisibility(View.VISIBLE);
            mTvOne.setText("查看物流");
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mTvTow.setText("申请退款");
            mTvTow.setTextColor(Color.parseColor("#99000000"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_cancel);
        } else if (header.status.equals("5")) {
            mTvOne.setVisibility(View.VISIBLE);
            mTvOne.setText("删除订单");
            // Status "5" leaves only the left delete button visible.
            mTvTow.setVisibility(View.GONE);
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mTvTow.setTextColor(Color.parseColor("#99000000"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_cancel);
        } else if (header.status.equals("6")) {
            // Status "6" hides the left button and keeps only view logistics on the right.
            mTvOne.setVisibility(View.GONE);
            mTvOne.setText("删除订单");
            mTvOne.setTextColor(Color.parseColor("#99000000"));
            mTvOne.setBackgroundResource(R.drawable.selector_wait_cancel);

            mTvTow.setText("查看物流");
            mTvTow.setTextColor(Color.parseColor("#99000000"));
            mTvTow.setBackgroundResource(R.drawable.selector_wait_cancel);
        }

    }

    /**
     * EventBus delivers onEventMainThread methods on the main thread; any refresh event reloads
     * this order.
     */
    public void onEventMainThread(OrderAllRefreshEvent event) {
        initData(null);
    }

    public void onEventMainThread(final OrderDetailsGoHomeEvent event) {
        // Only the foreground instance reacts. It passes the event's id, pic, name and phone to
        // HomeShopActivity in a bundle.
        if (AppManager.getAppManager().currentActivity() == this) {
            Bundle bundle = new Bundle();
            bundle.putString("id", event.id);
            bundle.putString("pic", event.pic);
            bundle.putString("name", event.name);
            bundle.putString("phone", event.phone);
            Router.build("HomeShopActivity").anim(R.anim.fade_in,R.anim.fade_out).with(bundle).go(this);
        }
    }

    public void onEventMainThread(OrderDetailsGoServiceEvent event) {
        if (AppManager.getAppManager().currentActivity() == this) {
            // The literal string "null" counts as no user: it shows the 客服不在线 (service offline)
            // toast instead of opening chat.
            if (!TextUtils.isEmpty(event.user) && !event.user.equals("null")) {
                startGoServerTalk(event.user);
            } else {
                ToastUtil.toast("客服不在线");
            }
        }
    }

    /**
     * Unlike the navigation handlers, this one has no foreground check, so every registered
     * instance finishes.
     */
    public void onEventMainThread(OrderDetailsFinishEvent event) {
        activityFinish();
    }

    /**
     * Opens ProductActivity with the event's Id, with no foreground check.
     */
    public void onEventMainThread(GoProduct event) {
        Router.build("ProductActivity").with("id", event.Id).anim(R.anim.fade_in,R.anim.fade_out).go(this);
    }

    @Override
    public void onBackPressed() {
        // When EasyUtils.isSingleActivity reports true, MainRootActivity is opened first; the
        // normal back handling still runs in both cases.
        if (EasyUtils.isSingleActivity(this)) {
            Router.build("MainRootActivity").anim(R.anim.fade_in,R.anim.fade_out).go(this);
        }
        super.onBackPressed();
    }

    private void startGoServerTalk(String user) {
        // Opens ChatActivity with the given user as userId and chatType 1, then applies the fade
        // transition.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", user);
        intent.putExtra("chatType", 1);
        startActivity(intent);
        ActivityAnimationUtils.fade(this);
    }

}
