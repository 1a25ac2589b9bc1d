/*
 * Binds each order row of an order list. It turns the order, payment and comment fields into one
 * display status, then uses that status to style the status label and to pick the labels and
 * visibility of three action buttons plus a separate repair-payment button. Every click first
 * stores the row's adapter position in mPosition, then calls a handler that reads the order at
 * that position from mData and posts an event on the default EventBus. The status string that
 * convert writes into the bean is what the click handlers branch on later, so convert must have
 * run for a row before its buttons act.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.event.LogisticsEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusGoDetailEvent;
import com.nornevel.meterial.shopmodule.bean.event.RemindOrderStatusActionEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

public class ProductOrderAdapter extends BaseQuickAdapter<OrderStatusBean, BaseViewHolder> {
    /**
     * Flag values written into OrderStatusActionEvent.flag to say which action a posted event asks
     * for.
     */
    public static final int PAY = 1;
    public static final int CANCEL = 2;
    public static final int DETERMINE = 3;
    public static final int REFUND = 4;
    public static final int COMMENT = 5;
    public static final int RechageSN = 6;
    /**
     * Status label texts shown in tv_status, one for each display status from "1" (WAITPAY) to "6"
     * (GOODOUT).
     */
    private static final String TIMEOUT = "已失效";
    private static final String GOODOUT = "已退货";
    private static final String WAITPAY = "待付款";
    private static final String WAITPOST = "等待发货";
    private static final String WAITSIGN = "商家已发货";
    private static final String WAITCOMMENT = "交易成功";
    /**
     * Adapter position of the row whose control was clicked last. It starts at -1, and each click
     * listener overwrites it right before its handler reads mData.get(mPosition).
     */
    int mPosition = -1;
    /**
     * Nested product-list adapter, replaced by a new instance on every convert, so the field only
     * refers to the most recently bound row's list.
     */
    HolderGoodAdapter adapter;
    /**
     * These view fields are reassigned on every convert call, so they hold the views of the last
     * bound row; the handlers reach the clicked order through mData and mPosition instead.
     */
    private LinearLayout mLlTop;
    private TextView mTvHomeName;
    private TextView mTvStatus;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlBottom;
    private TextView mTvOtherPrice;
    private TextView mTvFirst;
    private TextView mTvMid;
    private TextView mTvLast;
    private TextView mTvTotal;

    public ProductOrderAdapter() {
        super(R.layout.item_order_status);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderStatusBean data) {
        mLlTop = (LinearLayout) helper.getView(R.id.ll_top);
        mTvHomeName = (TextView) helper.getView(R.id.tv_home_name);
        mTvStatus = (TextView) helper.getView(R.id.tv_status);
        mRecyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
        mLlBottom = (LinearLayout) helper.getView(R.id.ll_bottom);
        mTvTotal = (TextView) helper.getView(R.id.tv_total);//合计：
        mTvOtherPrice = (TextView) helper.getView(R.id.tv_other_price);//进入支付
        mTvFirst = (TextView) helper.getView(R.id.tv_first);
        mTvMid = (TextView) helper.getView(R.id.tv_mid);
        mTvLast = (TextView) helper.getView(R.id.tv_last);

        // Each row's inner RecyclerView gets a fresh layout manager and adapter, filled with this
        // order's product list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HolderGoodAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(data.getProData());

        mTvHomeName.setText(data.getName());
        // Builds one styled line: the product count and total label small and grey, the amount
        // large and red, then the freight small and grey. For example, totalProduct 3, payamount
        // 120 and freight 10 show 3, then ￥120元, then ￥10 in that order.
        mTvTotal.setText(Html.fromHtml("<small><font color='#aa000000'>" + (data.getTotalProduct()) + "  合计：</font></small><big><font color='red'>￥" + data.getPayamount() + "元</font></big><small><font color='#aa000000'> (含运费￥" +
                data.getFreight() + ")</font></small>"
        ));


        // Derive the display status from order, payment and comment state
        if (data.getOrder_state().equals("1")) {
            // Under order_state "1", pay_state "1" with isTimeOut "1" gives status "5", pay_state
            // "1" otherwise gives "1", and any other pay_state gives "2"; for example pay_state
            // "0" yields "2". These getters must not return null, since equals is called on the
            // returned string.
            if (data.getPay_state().equals("1")) {
                if (data.getIsTimeOut().equals("1")) {
                    data.setStatus("5");
                } else {
                    data.setStatus("1");
                }
            } else {
                data.setStatus("2");
            }

        } else if (data.getOrder_state().equals("2")) {
            data.setStatus("3");
        } else if (data.getOrder_state().equals("3")) {
            // order_state "3" becomes "6" once iscomment is "1", otherwise "4". order_state "4"
            // also maps to "6", and an order_state outside "1" to "4" leaves whatever status the
            // bean already held.
            if (data.getIscomment().equals("1")) {
                data.setStatus("6");
            } else {
                data.setStatus("4");
            }
        } else if (data.getOrder_state().equals("4")) {
            data.setStatus("6");
        }

        // Resets tv_mid's colour and background before branching because row views are recycled,
        // and the red inquiry style set below would otherwise carry over to a later row.
        mTvMid.setTextColor(Color.parseColor("#99000000"));
        mTvMid.setBackground(mContext.getResources().getDrawable(R.drawable.selector_wait_cancel));
        if (data.getStatus().equals("1")) {//待付款
            mTvStatus.setText(WAITPAY);
            mTvStatus.setTextColor(Color.parseColor("#FF4500"));
            mTvOtherPrice.setVisibility(View.GONE);
            // An order with isinquiry "1" shows the inquiry label in red instead of the pay label.
            // onClickForTvMid checks the same flag and only shows a toast for it.
            if (!TextUtils.isEmpty(data.getIsinquiry())&&data.getIsinquiry().equals("1")){
                mTvMid.setText("待询价");
                mTvMid.setTextColor(Color.parseColor("#EA2000"));
                mTvMid.setBackground(mContext.getResources().getDrawable(R.drawable.selector_wait_cance_red));
            }else {
                mTvMid.setBackground(mContext.getResources().getDrawable(R.drawable.selector_wait_cancel));
                mTvMid.setTextColor(Color.parseColor("#99000000"));
                mTvMid.setText("付款");
            }
            mTvFirst.setVisibility(View.GONE);
            mTvMid.setVisibility(View.VISIBLE);
            mTvLast.setText("取消订单");
        } else if (data.getStatus().equals("2")) {//等待发货
            mTvStatus.setText(WAITPOST);
            mTvStatus.setTextColor(Color.parseColor("#005cff"));
            mTvFirst.setVisibility(View.VISIBLE);
            mTvMid.setVisibility(View.VISIBLE);

            mTvOtherPrice.setVisibility(View.GONE);
            // cs_statue picks the refund button's label. Only "0" can show the repair-payment
            // button, and then only when isrepair and repairstate are both 1; onClickForTvFirst
            // acts only for "0" and "3".
            if (data.getCs_statue().equals("0")) {
                mTvFirst.setText("退款");
                if (data.getIsrepair() == 1 && data.getRepairstate() == 1) {
                    mTvOtherPrice.setVisibility(View.VISIBLE);
                } else {
                    mTvOtherPrice.setVisibility(View.GONE);
                }
            } else if (data.getCs_statue().equals("1")) {
                mTvFirst.setText("退款申请中");
            } else if (data.getCs_statue().equals("2")) {
                mTvFirst.setText("退款成功");
            } else if (data.getCs_statue().equals("3")) {
                mTvFirst.setText("再次退款");
            }
            mTvMid.setText("提醒发货");
            mTvLast.setText("查看物流");
        } else if (data.getStatus().equals("3")) {//商家已发货
            mTvStatus.setText(WAITSIGN);
            mTvStatus.setTextColor(Color.parseColor("#005cff"));
            mTvOtherPrice.setVisibility(View.GONE);
            mTvFirst.setVisibility(View.GONE);
            mTvMid.setVisibility(View.VISIBLE);
            mTvMid.setText("查看物流");
            mTvLast.setText("确定收货");
        } else if (data.getStatus().equals("4")) {//交易成功
            mTvStatus.setText(WAITCOMMENT);
            mTvStatus.setTextColor(Color.parseColor("#FF4500"));
            mTvOtherPrice.setVisibility(View.GONE);
            mTvFirst.setVisibility(View.GONE);
            mTvMid.setVisibility(View.VISIBLE);
            mTvFirst.setText("删除订单");
            mTvMid.setText("查看物流");
            mTvLast.setText("评价");
        } else if (data.getStatus().equals("5")) {//已失效
            mTvStatus.setText(TIMEOUT);
            mTvStatus.setTextColor(Color.parseColor("#FF0000"));
            mTvOtherPrice.setVisibility(View.GONE);
            mTvFirst.setVisibility(View.GONE);
            mTvMid.setVisibility(View.GONE);
            // Expired orders show a delete label on tv_last, and onClickForTvLast posts the CANCEL
            // action for status "5".
            mTvLast.setText("删除订单");

        } else if (data.getStatus().equals("6")) {//已退货
            mTvStatus.setText(GOODOUT);
            mTvStatus.setTextColor(Color.parseColor("#ffff4444"));
            mTvOtherPrice.setVisibility(View.GONE);
            mTvFirst.setVisibility(View.GONE);
            mTvMid.setVisibility(View.VISIBLE);
            mTvFirst.setText("删除订单");
            mTvMid.setText("查看物流");
            mTvLast.setText("已评价");
        }

        // Clicking a child in the nested product list opens this order's details.
        // helper.getPosition() is read at click time, so the position is where the row sits then,
        // not when it was bound.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int position1 = helper.getPosition();
                mPosition = position1;
                onClickForLlBack();

            }
        });
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getPosition();
                mPosition = position;
                onClickForLlTop();
            }
        });
        // The repair-payment listener captures this row's bean directly rather than reading it
        // through mData and mPosition.
        mTvOtherPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getPosition();
                mPosition = position;
                onClickGopayOtherPrice(data);
            }
        });
        mTvFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getPosition();
                mPosition = position;
                onClickForTvFirst();
            }
        });
        mTvMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getPosition();
                mPosition = position;
                onClickForTvMid();
            }
        });
        mTvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = helper.getPosition();
                mPosition = position;
                onClickForTvLast();
            }
        });
    }

    /**
     * Posts a PAY action for the repair charge. Its total and sn come from the repair price and
     * repair sn, and it sets payLocalRepair to 1, which the ordinary payment event in
     * onClickForTvMid does not set.
     */
    void onClickGopayOtherPrice(OrderStatusBean mData) {
        int position = mPosition;
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = PAY;
        event.total = mData.getRepairprice();
        event.sn = mData.getRepairsn();
        event.payLocalRepair = 1;
        event.position = position;
        EventBus.getDefault().post(event);
    }

    /**
     * Posts an event identical to the one from onClickForLlTop, so a product tap and a header tap
     * are handled the same way.
     */
    void onClickForLlBack() {
        OrderStatusGoDetailEvent event1 = new OrderStatusGoDetailEvent();
        event1.position = mPosition;
        event1.snlist = mData.get(mPosition).getOrder_sn();
        EventBus.getDefault().post(event1);
    }


    /**
     * A refund is only requested for status "2" with cs_statue "0" or "3". Labels "1" and "2" and
     * every other status make the click do nothing, and the isEmpty check keeps equals from being
     * called on a null cs_statue.
     */
    void onClickForTvFirst() {

        if (mData.get(mPosition).getStatus().equals("2")) {
            if (!TextUtils.isEmpty(mData.get(mPosition).getCs_statue()) && (mData.get(mPosition).getCs_statue().equals("0") || mData.get(mPosition).getCs_statue().equals("3"))) {
                postOrderRefund();
            }

        }

    }

    /**
     * The refund event carries only the order sn and the row position.
     */
    private void postOrderRefund() {
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = REFUND;
        event.sn = mData.get(mPosition).getOrder_sn();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }




    /**
     * The annotation ties this method to tv_mid through ProductOrderAdapter_ViewBinding. convert
     * also calls it from its own tv_mid listener after setting mPosition.
     */
    @OnClick(R.id.tv_mid)
    void onClickForTvMid() {
        // For status "1", inquiry orders get only a toast and the rest post PAY with the full
        // payable amount. Status "2" posts a shipping reminder, "3", "4" and "6" open logistics,
        // and "5" matches no branch.
        if (mData.get(mPosition).getStatus().equals("1")) {

            if (!TextUtils.isEmpty(mData.get(mPosition).getIsinquiry())&&mData.get(mPosition).getIsinquiry().equals("1")){
                ToastUtil.toast("该订单需要进行询价方可支付");
            }else {
                OrderStatusActionEvent event = new OrderStatusActionEvent();
                event.flag = PAY;
                event.total = mData.get(mPosition).getPayamount();
                event.sn = mData.get(mPosition).getOrder_sn();
                event.position = mPosition;
                EventBus.getDefault().post(event);
            }

        } else if (mData.get(mPosition).getStatus().equals("2")) {
                RemindOrderStatusActionEvent event = new RemindOrderStatusActionEvent();
                event.orderSn = mData.get(mPosition).getOrder_sn();
                EventBus.getDefault().post(event);

        } else if (mData.get(mPosition).getStatus().equals("3")) {
            postLogisticsEvent();

        } else if (mData.get(mPosition).getStatus().equals("6")) {
            postLogisticsEvent();
        } else if (mData.get(mPosition).getStatus().equals("4")) {
            postLogisticsEvent();
        }

    }

    /**
     * Statuses "1" and "5" post CANCEL, "2" opens logistics, "3" confirms receipt and "4" starts a
     * comment. Status "6" matches no branch, so its tv_last click posts nothing.
     */
    void onClickForTvLast() {
        if (mData.get(mPosition).getStatus().equals("1")) {
            postCancelOrder();

        } else if (mData.get(mPosition).getStatus().equals("2")) {
            postLogisticsEvent();

        } else if (mData.get(mPosition).getStatus().equals("3")) {
            postDetermineProduct();

        } else if (mData.get(mPosition).getStatus().equals("4")) {
            postComment();
        } else if (mData.get(mPosition).getStatus().equals("5")) {
            postCancelOrder();
        }
    }


    /**
     * Posts an action with the RechageSN flag for the order at mPosition.
     */
    private void RechageSN() {
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = RechageSN;
        event.sn = mData.get(mPosition).getOrder_sn();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }


    /**
     * Logistics events carry only the order sn, while action events also include the position.
     */
    private void postLogisticsEvent() {
        LogisticsEvent event = new LogisticsEvent();
        event.orderSn = mData.get(mPosition).getOrder_sn();
        EventBus.getDefault().post(event);
    }

    private void postComment() {
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = COMMENT;
        event.sn = mData.get(mPosition).getOrder_sn();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    private void postDetermineProduct() {
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = DETERMINE;
        event.sn = mData.get(mPosition).getOrder_sn();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    /**
     * The cancel event also carries the payable amount, which the refund, comment and receipt
     * actions leave unset.
     */
    private void postCancelOrder() {
        OrderStatusActionEvent event = new OrderStatusActionEvent();
        event.flag = CANCEL;
        event.total = mData.get(mPosition).getPayamount();
        event.sn = mData.get(mPosition).getOrder_sn();
        event.position = mPosition;
        EventBus.getDefault().post(event);
    }

    void onClickForLlTop() {
        OrderStatusGoDetailEvent event1 = new OrderStatusGoDetailEvent();
        event1.position = mPosition;
        event1.snlist = mData.get(mPosition).getOrder_sn();
        EventBus.getDefault().post(event1);
    }

}
