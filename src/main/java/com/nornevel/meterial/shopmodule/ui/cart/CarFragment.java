/*
 * Shopping-cart screen that loads the signed-in user's cart through CartPresenter and shows the
 * rows in a UniversalAdapter registered under the key "carts". Cart events arrive through EventBus
 * on the main thread. Each handler either passes the event to the presenter together with the user
 * id, or edits the adapter's list in place and redraws it. After an edit, the checked total, the
 * title count and the select-all icon are worked out again from that same list. The presenter
 * answers through the CartView callbacks. refreshUI must have built the adapter before any handler
 * that reads its list runs.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.bean.event.CartUpdateEvent;
import com.nornevel.meterial.publiclibrary.bean.event.LoginSuccessEvent;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.LazyFragment;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.nornevel.meterial.publiclibrary.utils.KeyBoardUtils;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.CartAttrBean;
import com.nornevel.meterial.shopmodule.bean.CartBean;
import com.nornevel.meterial.shopmodule.bean.event.CarEditEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartAttrEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartCheckedEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartCloseInputEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartDeleteProductEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartEditEventBean;
import com.nornevel.meterial.shopmodule.bean.event.CartProductDetailsEvent;
import com.nornevel.meterial.shopmodule.bean.event.CartUpdateNumberEvent;
import com.nornevel.meterial.shopmodule.widget.ProductType;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;
import com.chenenyu.router.Router;
import com.daltafen.universal.UniversalAdapter;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarFragment extends LazyFragment implements CartView {
    /**
     * Filled in by CarFragment_MembersInjector during initInjector. The presenter also acts as the
     * NetView listener and is attached in initView.
     */
    @Inject
    CartPresenter mCartPresenter;
    @Inject
    UserStorage mUserStorage;
    @BindView(R2.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Null until refreshUI first runs, and replaced by a new adapter on every refreshUI. Its
     * "carts" list is the shared state that every handler reads and changes.
     */
    private UniversalAdapter mUniversalAdapter;

    @BindView(R2.id.tv_now_buy)
    TextView mTvNowBuy;//去结算
    @BindView(R2.id.tv_all_check)
    TextView mTvAllCheck;//全选
    @BindView(R2.id.iv_all_check)
    ImageView mIvAllCheck;//全选图片
    @BindView(R2.id.tv_sum)
    TextView mTvSum;//合计
    @BindView(R2.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.net_view_s)
    NetView mNetView;
    @BindView(R2.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R2.id.tv_title)
    TextView mtv_title;

    private PopWindowUtils mPopWindowUtils;
    private View mAttrPop;
    private LinearLayout mPopLlRoot;
    private TextView mTvDetermine;
    private View mVDisMiss;
    /**
     * Guards against duplicate cart requests. loadData sets it when a load starts, and only
     * CartUpdateEvent and LoginSuccessEvent clear it, so resuming the screen does not fetch again.
     */
    private volatile boolean mIsLaod;

    @OnClick(R2.id.rl_message)
    void onClickForFlMessage() {
        // Asks "Are you sure you want to clear the cart?". Only the listener attached to the
        // confirm label passes the request on to the presenter.
        AlertDialogUtils.show(mActivity, "提示", "确定要清除购物车吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mCartPresenter.onClickForFlMessage();
            }
        });
    }

    @OnClick(R2.id.tv_now_buy)
    void onClickForTvNowBuy() {
        mCartPresenter.onClickForTvNowBuy();
    }

    @OnClick(R2.id.iv_all_check)
    void onClickForAllCheck() {
        mCartPresenter.onClickForAllCheck();
    }

    @Override
    protected void initInjector() {
        // Combines application-wide bindings with the host activity and CartModule. inject has to
        // finish before initView, which calls mCartPresenter.
        CartComponent cartComponent = DaggerCartComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(mActivity)).cartModule(new CartModule()).build();
        cartComponent.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This cart-specific layout is what NetView shows when showEmpty switches it to EMPTY.
        mNetView.setEmptyView(View.inflate(getContext(), R.layout.net_cart_empty, null));
        mNetView.setOnListener(mCartPresenter);
        // attachView lets the presenter drive the CartView callbacks below.
        mCartPresenter.attachView(this);
        rl_message.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData checks the flag again itself, so the second call in the login branch does
        // nothing once the first has started a load. When the user is logged out they are routed
        // to LoginActivity, and a later LoginSuccessEvent clears the flag and reloads.
        if (!mIsLaod) {
            loadData();
        }
        if (vertifyLogin()) {
            if (!mIsLaod) {
                loadData();
            }
        } else {
            Router.build("LoginActivity").anim(R.anim.fade_in, R.anim.fade_out).go(mActivity);
        }
    }

    /**
     * synchronized together with the check-then-set of mIsLaod lets only one caller start a load
     * each time the flag is cleared. The flag is set before the login test, so a call made while
     * logged out still counts as loaded until an event clears it.
     */
    private synchronized void loadData() {
        if (!mIsLaod) {
            mIsLaod = true;
            if (mUserStorage.isLogin())
                mCartPresenter.getCart(mUserStorage.getUid());
        }
    }

    private boolean vertifyLogin() {
        return mUserStorage.isLogin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while unregister happens only in onDestroy. The isRegistered
        // check prevents a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected View createView() {
        return View.inflate(getContext(), R.layout.fragment_car, null);
    }

    @Override
    public void showLoading(String msg) {
        // The loading, error and empty states all hide the root layout and the list, and let
        // NetView show the matching page. Only hideLoading makes the layout and list visible
        // again.
        mLlRoot.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.LOAD);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
        // Among the state methods, only the error state resets the title, which drops any item
        // count shown before.
        mtv_title.setText("购物车");
        mLlRoot.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.ERROR);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        mLlRoot.setVisibility(View.VISIBLE);
        mNetView.setCurrentState(NetView.COMPELETE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        mLlRoot.setVisibility(View.GONE);
        mNetView.setCurrentState(NetView.EMPTY);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * EventBus calls the onEventMainThread overload that matches the event's type, on the main
     * thread. An empty id is ignored; otherwise the presenter fetches attributes for the row at
     * event.position.
     */
    public void onEventMainThread(CartAttrEvent event) {
        String id = event.id;
        if (!TextUtils.isEmpty(id))
            mCartPresenter.getProductAttr(event.position, mUserStorage.getUid(), id);
    }

    public void onEventMainThread(CartProductDetailsEvent event) {
        if (!TextUtils.isEmpty(event.id)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", event.id);
            // Opens the product page and passes the product id under the "id" key of the bundle.
            Router.build("ProductActivity").anim(R.anim.fade_in, R.anim.fade_out).with(bundle).go(this);
        }
    }

    public void onEventMainThread(CartUpdateNumberEvent event) {
        // An empty number string is dropped. Otherwise hisCount is handed to the presenter
        // together with the new number.
        if (!TextUtils.isEmpty(event.number))
            mCartPresenter.updateProductForNumber(event.position, mUserStorage.getUid(), event.id, event.number, event.hisCount);
    }

    /**
     * 显示编辑
     *
     * @param event
     */
    public void onEventMainThread(CarEditEvent event) {
        // Switches edit mode for one row in place. The adapter must already exist and position
        // must be a valid index.
        int position = event.position;
        boolean isSwl = event.isSelect;
        List<CartBean.CartListEntity> carts = (List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts");
        carts.get(position).setEdit(isSwl);
        mUniversalAdapter.notifyDataSetChanged();
    }

    /**
     * 从 position 起同步同一大分类下连续商品的选中状态
     *
     * @param carts
     * @param eidt
     * @param bid
     */
    private void modData(List<CartBean.CartListEntity> carts, boolean eidt, String bid, int position) {
        // Walks forward from position and stops at the first row with a different bid, so it
        // depends on the rows of one group being next to each other. Example: bids A, A, B, A with
        // position 0 and bid A set rows 0 and 1 only. Rows before position are left as they are.
        for (int i = position; i < carts.size(); i++) {
            if (carts.get(i).getBid().equals(bid)) {
                carts.get(i).setChecked(eidt);
            } else {
                break;
            }
        }
    }

    /**
     * 只查看 购物车 数据列表中的大分类对应的选择项
     *
     * @param event
     */
    public void onEventMainThread(CartEditEventBean event) {
        boolean eidt = event.eidt;
        String bid = event.bid;
        int position = event.position;
        // Order matters: the group flags change first, then the total, then the redraw. The
        // select-all icon is worked out last from the updated list.
        modData((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"), eidt, bid, position);
        upDateSum();
        mUniversalAdapter.notifyDataSetChanged();
        boolean checkAll = vertifyCheckedAll((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"));
        if (checkAll) {
            mIvAllCheck.setImageResource(R.mipmap.car_select);
        } else {
            mIvAllCheck.setImageResource(R.mipmap.car_normal);
        }
    }

    /**
     * 大分类选中监控
     *
     * @param ev
     */
    public void onEventMainThread(CartCheckedEvent ev) {
        String big = ev.getBigClass();
        // The total and select-all icon are recomputed first. AAll then sets the group-level flag
        // for every row of the class named in the event.
        if (mUniversalAdapter != null) {
            upDateSum();
            boolean checkAll = vertifyCheckedAll((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"));
            AAll((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"), big);
            if (checkAll) {
                mIvAllCheck.setImageResource(R.mipmap.car_select);
            } else {
                mIvAllCheck.setImageResource(R.mipmap.car_normal);
            }
        }
    }

    /**
     * 选择列表全选
     *
     * @param carts
     */
    private boolean AAll(List<CartBean.CartListEntity> carts, String big) {
        // Gathers every row whose bid equals big, wherever it sits in the list. It sets
        // setCheckedAll(true) on all of them only if each one is checked. Example: for rows A
        // checked and A unchecked, both get false. Any exception inside is printed and swallowed.
        try {
            List<CartBean.CartListEntity> list = new ArrayList<>();
            for (CartBean.CartListEntity cart : carts) {
                if (cart.getBid().equals(big))
                    list.add(cart);
            }
            boolean isAll = true;
            for (CartBean.CartListEntity cart : list) {
                if (!cart.isChecked()) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                for (CartBean.CartListEntity cart : list) {
                    cart.setCheckedAll(true);
                }
            } else {
                for (CartBean.CartListEntity cart : list) {
                    cart.setCheckedAll(false);
                }
            }
            if (mUniversalAdapter != null)
                mUniversalAdapter.notifyDataSetChanged();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    //判断是否全选
    private boolean vertifyCheckedAll(List<CartBean.CartListEntity> carts) {
        // An empty list gives true, so an empty cart shows the selected select-all icon wherever
        // this result is used.
        for (CartBean.CartListEntity cart : carts) {
            if (!cart.isChecked())
                return false;
        }
        return true;
    }

    public void onEventMainThread(CartUpdateEvent event) {
        // Clearing the flag first is what lets loadData start a new request.
        mIsLaod = false;
        loadData();
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        mIsLaod = false;
        loadData();
    }

    public void onEventMainThread(CartActionEvent event) {
        if (!TextUtils.isEmpty(event.action)) {
            // The total is computed again from the list as it stands, right after the presenter
            // call returns.
            mCartPresenter.updateProduct(event.position, mUserStorage.getUid(), event.id, event.action);
            upDateSum();
        }
    }

    public void onEventMainThread(CartDeleteProductEvent event) {
        if (!TextUtils.isEmpty(event.id)) {
            mCartPresenter.deleteProduct(event.position, event.id, mUserStorage.getUid());
        }
    }

    public void onEventMainThread(CartCloseInputEvent event) {
        KeyBoardUtils.closeKeybord(mActivity);
    }

    @Override
    public void refreshUI(List<CartBean.CartListEntity> newData, int size) {
        // A fresh adapter replaces the old one, so any list taken from the old adapter no longer
        // matches the screen. Every getDatas call in this class uses the "carts" key registered
        // here.
        mUniversalAdapter = new UniversalAdapter();
        mUniversalAdapter.setAutoLoadMoreEnable(false);
        mUniversalAdapter.registerHolder("carts", newData, new CartProvider(mActivity, R.layout.holder_cart));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mUniversalAdapter);
        upDateSum();
        // upDateSum has already set the title from the list size. The size argument replaces that
        // title only when it is positive.
        if (size > 0) {
            mtv_title.setText("购物车（ " + size + " ）");
        }
    }

    private void upDateSum() {
        // Reads the adapter's list, so refreshUI must have run first. Example: checked rows priced
        // 12.5 x 2 and 3 x 1 give 28.0 after the currency sign, and unchecked rows add nothing.
        // The title counts rows, not quantities.
        float sum = getSum((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"));
        Spanned spanned = Html.fromHtml("<big color='red'>合计 : </big>" +
                "<small><font color='red'>¥</font></small>" +
                "<big><font color='red'>" + sum + "</font></big>" +
                "<small color='#9900000'>  不含运费</small>");
        mTvSum.setText(spanned);
        List<CartBean.CartListEntity> list = (List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts");
        mtv_title.setText("购物车（ " + list.size() + " ）");

    }

    @Override
    public void refreshCheckAll(boolean isAllCheck) {
        // The icon changes even before an adapter exists. Setting the row flags, redrawing and
        // updating the total happen only after refreshUI has run.
        if (isAllCheck) {
            mIvAllCheck.setImageResource(R.mipmap.car_select);
        } else {
            mIvAllCheck.setImageResource(R.mipmap.car_normal);
        }
        if (mUniversalAdapter != null) {
            modCheckedData((List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts"), isAllCheck);
            mUniversalAdapter.notifyDataSetChanged();
            upDateSum();
        }
    }

    @Override
    public void updateProduce(int position, String act) {
        if (mUniversalAdapter != null) {
            // Changes the count string of one row in place. A count of 0 or -1 stays unchanged for
            // either act, and a count that is not a number makes Integer.parseInt throw.
            List<CartBean.CartListEntity> datas = (List<CartBean.CartListEntity>) mUniversalAdapter.getDatas("carts");
            if (act.equals("plus")) {
                String count = datas.get(position).getCount();
                int c = Integer.parseInt(count);
                if (c != 0 && c != -1 && c != 1) {
                    datas.get(position).setCount((c - 1) + "");
                }
            } else {
                String count = datas.get(position).getCount();
                int c = Integer.parseInt(count);
                if (c != 0 && c != -1) {
                    datas.get(position).setCount((c + 1) + "");
                }
            }
            upDateSum();
            mUniversalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAdapter() {
        if (mUniversalAdapter != null) {
            mUniversalAdapter.notifyDataSetChanged();
        }
        upDateSum();
    }

    @Override
    public void showPopAttr(int position, List<CartAttrBean.AttrListEntity> attrList) {
        // A new popup view is inflated on each call, so tags from an earlier popup do not carry
        // over. mAttrPop must be assigned before initPopView looks up its children.
        mAttrPop = View.inflate(mActivity, R.layout.pop_cart_attr, null);
        initPopView(position, attrList);
        mPopWindowUtils = new PopWindowUtils.PopupWindowBuilder(mActivity)
                .setView(mAttrPop)
                .setAnimationStyle(R.style.cart_attr)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();

        // Anchored on the fragment's rootView. popDismss and the dismiss area both close it
        // through mPopWindowUtils.
        mPopWindowUtils.showAtLocation(rootView, Gravity.START | Gravity.END, 0, 0);

    }

    @Override
    public void popDismss() {
        if (mPopWindowUtils != null)
            mPopWindowUtils.dissmiss();
    }

    /**
     * positon is the cart row being edited, while position in the tag callback is the index of the
     * tag tapped within one attribute group. i numbers the groups in list order.
     */
    private void initPopView(final int positon, List<CartAttrBean.AttrListEntity> attrList) {
        mPopLlRoot = (LinearLayout) mAttrPop.findViewById(R.id.pop_ll_root);
        mTvDetermine = (TextView) mAttrPop.findViewById(R.id.tv_determine);
        mVDisMiss = mAttrPop.findViewById(R.id.v_dismiss);
        int i = 0;
        for (CartAttrBean.AttrListEntity attrListEntity : attrList) {
            ProductType productType = new ProductType(mActivity);
            productType.initCartType(i, attrListEntity, new ProductType.OnCartAttrTagClickListener() {
                @Override
                public void onTagClickListener(int index, List<CartAttrBean.AttrListEntity.AttrListEntityS> data, int position, TagCloudView tagCloudView) {
                    // Highlights the tag first and then records the choice with the presenter. The
                    // confirm button later passes the row to onClickForAttrDetermine.
                    refreshTag(position, tagCloudView);
                    mCartPresenter.saveModAttr(index, position);
                }
            });
            i++;
            mPopLlRoot.addView(productType);
        }
        mVDisMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindowUtils != null)
                    mPopWindowUtils.dissmiss();
            }
        });

        mTvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCartPresenter.onClickForAttrDetermine(positon);
            }
        });

    }

    private void refreshTag(int position, TagCloudView tagCloudView) {
        TextView tagView;
        // Single-choice highlight: only the child at position gets the selected background and
        // white text, and all others are reset. Every child is cast to TextView, so the tag cloud
        // must hold only TextViews.
        for (int i = 0; i < tagCloudView.getChildCount(); i++) {
            tagView = (TextView) tagCloudView.getChildAt(i);
            if (i == position) {
                tagView.setBackgroundResource(R.drawable.tag_select_background);
                tagView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tagView.setBackgroundResource(R.drawable.tag_background);
                tagView.setTextColor(Color.parseColor("#99000000"));
            }
        }

    }

    private void modCheckedData(List<CartBean.CartListEntity> carts, boolean isAllCheck) {
        for (CartBean.CartListEntity cart : carts) {
            // Both the row flag and the group flag are set, so a later AAll or modData starts from
            // matching values.
            cart.setChecked(isAllCheck);
            cart.setCheckedAll(isAllCheck);
        }
    }

    private float getSum(List<CartBean.CartListEntity> carts) {
        // BigDecimal keeps each price-times-count product exact, and the total becomes a float
        // only at the end for display. Integer.parseInt throws on a count that is not a whole
        // number.
        BigDecimal sum = BigDecimal.ZERO;
        for (CartBean.CartListEntity cart : carts) {
            if (cart.isChecked())
                sum = sum.add(new BigDecimal(cart.getPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(cart.getCount()))));
        }
        return sum.floatValue();
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
