/*
 * Hosts the five order tabs in a ViewPager and acts on the order events their rows post on
 * EventBus. Most handlers first check that this screen is on top, then either route to another
 * screen with a Bundle or ask OrderStatusPresenter to act. The presenter also receives page
 * changes and the title bar's left button. The refund flow keeps state across calls: the order
 * number is stored on the refund event, the reason list in openPOPRefun, the pop-up in
 * showBottomPopwindow, and the checked reasons as RefundReasonEvents arrive.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.PopupWindowsGreay;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.GoodsEvaluateBean;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.event.LogisticsEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsCancelEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetermineProductEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusGoDetailEvent;
import com.nornevel.meterial.shopmodule.bean.event.RefundReasonEvent;
import com.nornevel.meterial.shopmodule.bean.event.RemindOrderStatusActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.ViewpagerCurEvent;
import com.nornevel.meterial.shopmodule.ui.orderstatus.OrderTuiKuanProvider;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的订单, one row per order, in five tabs: all, wait pay, wait post, shipped, wait comment. Opened
 * by the route "OrderStatusActivity" with the int "type" of the tab to show first (0 when absent).
 * The rows' buttons come here as events: pay, cancel or delete, confirm receipt, refund, comment,
 * re-order, logistics, remind, and the order's details.
 */
@Route("OrderStatusActivity")
public class OrderStatusActivity extends BaseActivity implements OrderStatusView {
    /**
     * Tab titles; their count fixes the number of fragments, pages and the offscreen limit.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @Inject
    OrderStatusPresenter mOrderStatusPresenter;
    @Inject
    UserStorage mUserStorage;

    /**
     * One fragment per tab, indexed like TITLES and like the type each fragment loads.
     */
    private final OrderStatusFragment[] mFragments = new OrderStatusFragment[TITLES.length];
    private int mType;
    /**
     * The refund asked for from a row: its order, the reasons offered, the pop-up and the reasons
     * checked so far ("a/b/").
     */
    private String mRefundSn;
    private ArrayList<String> mPopReason;
    private PopupWindowsGreay mRefundPop;
    private String mReasons;

    @Override
    protected void initIntentData() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_status;
    }

    @Override
    public void initInjector() {
        // Builds a new component for this activity; the fragments build their own the same way, so
        // they do not share its instances.
        DaggerOrderStatusComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .orderStatusModule(new OrderStatusModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mLayoutTop.setTitle("我的订单");
        mLayoutTop.setLeftOnClickListener(mOrderStatusPresenter);
        // The presenter gets its view before it starts receiving page changes below.
        mOrderStatusPresenter.attachView(this);
        for (int i = 0; i < TITLES.length; i++) {
            // Each fragment gets its tab index as its type, so fragment i loads the orders of type
            // i.
            mFragments[i] = OrderStatusFragment.newInstance(i);
        }
        // every tab stays loaded, so that each follows the changes made in another
        mViewPager.setOffscreenPageLimit(TITLES.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, FragmentPagerAdapter returns the fragment the
                // FragmentManager already holds instead of calling getItem. Storing it keeps
                // mFragments pointing at the fragments actually shown, which the COMMENT action
                // reads.
                mFragments[position] = (OrderStatusFragment) super.instantiateItem(container, position);
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        mViewPager.addOnPageChangeListener(mOrderStatusPresenter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Both the presenter's index and the pager start at mType, so getCurrentIndex matches the
        // visible tab before any page change.
        mOrderStatusPresenter.setCurrentIndex(mType);
        mViewPager.setCurrentItem(mType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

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
        super.onDestroy();
        // unSebscribersAll runs before detachView, and then the bus registration from initView is
        // undone.
        mOrderStatusPresenter.unSebscribersAll();
        mOrderStatusPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void openPOPRefun(ArrayList<String> popReason) {
        // Keeps the reasons for initBottomPopwindow, which builds the list from them, so they must
        // be stored before the pop-up is built.
        mPopReason = popReason;
        mOrderStatusPresenter.onClickForReason(this);
    }

    @Override
    public void initBottomPopwindow(View view) {
        // Each pop-up starts with no reason checked; RefundReasonEvent handlers append to this
        // string.
        mReasons = "";
        UniversalAdapter adapter = new UniversalAdapter();
        adapter.registerHolder("reason", mPopReason, new OrderTuiKuanProvider(this, R.layout.holder_refund_reason));
        adapter.setAutoLoadMoreEnable(false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means nothing was checked, so the pop-up stays open and a toast
                // is shown. Otherwise the checked reasons go out with mRefundSn, which the REFUND
                // event stored.
                if (TextUtils.isEmpty(mReasons)) {
                    ToastUtil.toast("请选择退款原因");
                } else {
                    // mRefundPop is set by showBottomPopwindow, which must have run before the
                    // sure button can be tapped.
                    mRefundPop.dismiss();
                    mOrderStatusPresenter.refundcheck(mUserStorage.getUid(), mReasons, mRefundSn);
                }
            }
        });
    }

    @Override
    public void showBottomPopwindow(PopupWindowsGreay popupWindowsGreay) {
        mRefundPop = popupWindowsGreay;
        // Shown at the bottom of the window; mViewPager only supplies the window token.
        popupWindowsGreay.showAtLocation(mViewPager, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only the screen on top acts on a row's buttons.
     */
    private boolean isCurrent() {
        // Compares against AppManager's current activity, so a second instance of this screen
        // lying beneath another ignores row events.
        return AppManager.getAppManager().currentActivity() == this;
    }

    public void onEventMainThread(OrderStatusActionEvent event) {
        if (!isCurrent()) {
            return;
        }
        String uid = mUserStorage.getUid();
        if (event.flag == ProductOrderAdapter.PAY) {
            // Payment gets the row's order numbers, total, position and payLocalRepair; the flag
            // value is passed on as it stands.
            Bundle bundle = new Bundle();
            bundle.putString("snlist", event.sn);
            bundle.putString("total", event.total);
            bundle.putInt("flag", 200);
            bundle.putInt("position", event.position);
            bundle.putInt("payLocalRepair", event.payLocalRepair);
            Router.build("DoPayActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
        } else if (event.flag == ProductOrderAdapter.CANCEL) {
            mOrderStatusPresenter.cancelOrder(uid, event.sn, event.position);
        } else if (event.flag == ProductOrderAdapter.DETERMINE) {
            mOrderStatusPresenter.determineProduct(uid, event.sn, event.position);
        } else if (event.flag == ProductOrderAdapter.REFUND) {
            // The order number is kept here because the sure button of the reason pop-up, shown
            // later, sends it with the reasons.
            mRefundSn = event.sn;
            mOrderStatusPresenter.getReason();
        } else if (event.flag == ProductOrderAdapter.COMMENT) {
            // The order is read from the fragment at the presenter's current index, since the
            // event carries only the row position. For example, position 2 on tab 4 evaluates the
            // third order of the wait-comment list.
            startGoodsEvaluateActivity(mFragments[mOrderStatusPresenter.getCurrentIndex()].getOrder(event.position), event.position);
        } else if (event.flag == ProductOrderAdapter.RechageSN) {
            mOrderStatusPresenter.rePaySn(uid, event.position, event.sn);
        }
    }

    private void startGoodsEvaluateActivity(OrderStatusBean order, int position) {
        ArrayList<GoodsEvaluateBean> datalist = new ArrayList<>();
        // One evaluation entry per product, all under the same order number.
        for (OrderStatusBean.ProDataEntity product : order.getProData()) {
            datalist.add(new GoodsEvaluateBean(order.getOrder_sn(), product.getGid(), product.getAid(), product.getPic()));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datalist", datalist);
        bundle.putInt("index", mOrderStatusPresenter.getCurrentIndex());
        bundle.putInt("position", position);
        Router.build("GoodsEvaluateActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
    }

    public void onEventMainThread(OrderStatusGoDetailEvent event) {
        if (isCurrent()) {
            Bundle bundle = new Bundle();
            bundle.putString("snlist", event.snlist);
            bundle.putInt("position", event.position);
            // The tab index is sent along; OrderDetailsCancelEvent later returns the row position,
            // and its handler pairs that position with the current index.
            bundle.putInt("index", mOrderStatusPresenter.getCurrentIndex());
            Router.build("OrderDetailsActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
        }
    }

    public void onEventMainThread(LogisticsEvent event) {
        if (isCurrent()) {
            Router.build("LogisticsInfoActivity").anim(R.anim.fade_in, R.anim.fade_out).with("sn", event.orderSn).go(this);
        }
    }

    public void onEventMainThread(RemindOrderStatusActionEvent event) {
        if (isCurrent()) {
            mOrderStatusPresenter.handlerRemind(event.orderSn);
        }
    }

    public void onEventMainThread(RefundReasonEvent event) {
        if (isCurrent()) {
            mReasons = mOrderStatusPresenter.addString(mReasons, event.refundReason);
        }
    }

    public void onEventMainThread(ViewpagerCurEvent event) {
        // No isCurrent check: the page is switched whichever screen is on top.
        mViewPager.setCurrentItem(event.mCur);
    }

    /**
     * The details screen cancelled or deleted the order of the row at position.
     */
    public void onEventMainThread(OrderDetailsCancelEvent event) {
        // There is no isCurrent check, so this runs while the details screen is still on top. The
        // tab is taken as the presenter's current index at the time the event arrives.
        mOrderStatusPresenter.refreshCacnelOrderFragment(mOrderStatusPresenter.getCurrentIndex(), event.position);
    }

    public void onEventMainThread(OrderDetermineProductEvent event) {
        // Like the cancel event, this acts whichever screen is on top.
        mOrderStatusPresenter.handlerDetermineProduct(event.position);
    }
}
