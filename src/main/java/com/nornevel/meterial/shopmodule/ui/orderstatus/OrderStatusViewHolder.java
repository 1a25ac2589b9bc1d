/*
 * Renders one row of an order list and turns taps on its buttons into EventBus events. refreshUi
 * fills the views from a ProDataEntity. The header strip appears only on header rows, and the
 * button bar only on bottom rows. The order status code, "1" to "6", chooses the status label, the
 * captions of the three buttons and whether the repair-fee button shows. Each click handler checks
 * the status of mData, held by the base class, again to choose which event to post, so a button's
 * caption and its action come from matching status checks in two places. Most events carry the
 * order sn and mPosition so a subscriber can act on the right row.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.bean.OrderStatusBean;
import com.nornevel.meterial.shopmodule.bean.event.LogisticsEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusActionEvent;
import com.nornevel.meterial.shopmodule.bean.event.OrderStatusGoDetailEvent;
import com.nornevel.meterial.shopmodule.bean.event.RemindOrderStatusActionEvent;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class OrderStatusViewHolder extends UniversalViewHolder<OrderStatusBean.ProDataEntity> {

    @BindView(R2.id.tv_home_name)
    TextView mTvHomeName;

    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R2.id.iv_product)
    ImageView mIvProduct;

    @BindView(R2.id.tv_desc)
    TextView mTvDesc;

    @BindView(R2.id.tv_product_type)
    TextView mTvProductType;

    @BindView(R2.id.tv_price)
    TextView mTvPrice;

    @BindView(R2.id.tv_number)
    TextView mTvNumber;

    @BindView(R2.id.tv_total)
    TextView mTvTotal;

    @BindView(R2.id.tv_other_price)
    TextView mTv_other_price;

    @BindView(R2.id.tv_first)
    TextView mTvFirst;

    @BindView(R2.id.tv_mid)
    TextView mTvMid;

    @BindView(R2.id.tv_last)
    TextView mTvLast;

    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R2.id.ll_back)
    LinearLayout ll_back;

    @BindView(R2.id.tv_product_sum)
    TextView tv_product_sum;

    /**
     * Header labels by status: awaiting shipment for 2, seller has shipped for 3, trade complete
     * for 4 and 6, awaiting payment for 1, and expired for 5.
     */
    private static final String WAITPOST = "等待发货";
    private static final String WAITSIGN = "商家已发货";
    private static final String WAITPAY = "待付款";
    private static final String WAITCOMMENT = "交易成功";
    private static final String TIMEOUT = "已失效";


    /**
     * Values for OrderStatusActionEvent.flag: one event type carries pay, cancel, confirm receipt,
     * refund, comment and reorder actions, and a subscriber tells them apart by this flag.
     */
    public static final int PAY = 1;
    public static final int CANCEL = 2;
    public static final int DETERMINE = 3;
    public static final int REFUND = 4;
    public static final int COMMENT = 5;
    public static final int RechageSN = 6;


    @OnClick(R2.id.tv_other_price)
    void onClickGopayOtherPrice() {
        // Pays the extra repair fee rather than the order, so it sends the repair price and repair
        // sn; payLocalRepair = 1 sets it apart from the ordinary PAY that onClickForTvMid posts.
        // refreshUi shows this button only for status 2 with cs_statue "0", isrepair 1 and
        // repairstate 1.
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        payEvent.flag = OrderStatusViewHolder.PAY;
        payEvent.total = mData.getRepairprice();
        payEvent.sn = mData.getRepairsn();
        payEvent.payLocalRepair = 1;
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);
    }

    @OnClick(R2.id.ll_top)
    void onClickForLlTop() {
        // 跳转到订单详情
        OrderStatusGoDetailEvent statusGoDetailEvent = new OrderStatusGoDetailEvent();
        // Tapping the header and tapping the row body post the same event with the order sn, so
        // both lead to one order's details.
        statusGoDetailEvent.position = mPosition;
        statusGoDetailEvent.snlist = mData.getSn();
        EventBus.getDefault().post(statusGoDetailEvent);
    }

    @OnClick(R2.id.ll_back)
    void onClickForLlBack() {
        //整个返回具体的项对应的订单详情信息
        OrderStatusGoDetailEvent statusGoDetailEvent = new OrderStatusGoDetailEvent();
        statusGoDetailEvent.position = mPosition;
        statusGoDetailEvent.snlist = mData.getSn();
        EventBus.getDefault().post(statusGoDetailEvent);
    }

    @OnClick(R2.id.tv_first)
    void onClickForTvFirst() {

        //获取退款的状态
        if (mData.getStatus().equals("2")) {
            String refundstatus=mData.getCs_statue();
            //只有状态为"0"或"3"时才可申请退款
            if (!TextUtils.isEmpty(refundstatus)&&(refundstatus.equals("0")||refundstatus.equals("3")))
            {
                //退款
                postOrderRefund();
            }
        }

    }


    // 退款
    private void postOrderRefund() {
        // A REFUND event carries only the sn and the row position. No total is set.
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        payEvent.flag = OrderStatusViewHolder.REFUND;
        payEvent.sn = mData.getSn();
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);
    }

    @OnClick(R2.id.tv_mid)
    void onClickForTvMid() {
        // The middle button changes meaning with status: pay for 1, remind the seller to ship for
        // 2, and view logistics for 3, 4 and 6. Status 5 hides the button in refreshUi and has no
        // branch here.
        if (mData.getStatus().equals("1")) {
            //“待付款”状态，此时点击的是“付款”
            //如果该商品需要询价，此时不能进行付款
            if (!TextUtils.isEmpty(mData.getIsinquiry())) {
                if (mData.getIsinquiry().equals("1")) {
                    ToastUtil.toast("该订单需要进行询价方可支付");

                } else {

                    OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
                    payEvent.flag = OrderStatusViewHolder.PAY;
                    payEvent.total = mData.getTotal();
                    payEvent.sn = mData.getSn();
                    payEvent.position = mPosition;
                    EventBus.getDefault().post(payEvent);

                }
            } else {
                // An empty or null isinquiry also pays at once, with the same event as the branch
                // above.
                OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
                payEvent.flag = OrderStatusViewHolder.PAY;
                payEvent.total = mData.getTotal();
                payEvent.sn = mData.getSn();
                payEvent.position = mPosition;
                EventBus.getDefault().post(payEvent);


            }
        } else if (mData.getStatus().equals("2")) {//提醒卖家发货
            // A reminder uses its own event type with only the sn; no row position is sent.
            RemindOrderStatusActionEvent remindOrderStatusActionEvent = new RemindOrderStatusActionEvent();
            remindOrderStatusActionEvent.orderSn = mData.getSn();
            EventBus.getDefault().post(remindOrderStatusActionEvent);

        } else if (mData.getStatus().equals("3") || mData.getStatus().equals("6") || mData.getStatus().equals("4")) {
            //查看物流
            postLogisticsEvent();
        }
    }

    @OnClick(R2.id.tv_last)
    void onClickForTvLast() {
        // The last button means cancel for 1, view logistics for 2, confirm receipt for 3, comment
        // for 4 and reorder for 5. Status 6 shows "already reviewed" and has no branch, so tapping
        // it does nothing.
        if (mData.getStatus().equals("1")) {
            //“待付款”状态，此时为“取消订单”
            postCancelOrder();
        } else if (mData.getStatus().equals("2")) {

            postLogisticsEvent();
        } else if (mData.getStatus().equals("3")) {
            //确定收货
            postDetermineProduct();
        } else if (mData.getStatus().equals("4")) {
            //进入评论界面
            postComment();
        } else if (mData.getStatus().equals("5")) {
            RechageSN();

        }

    }

    private void RechageSN() {
        //重新下单
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        // Reorder for an expired order (status 5) is sent under the RechageSN flag with the sn and
        // position.
        payEvent.flag = OrderStatusViewHolder.RechageSN;
        payEvent.sn = mData.getSn();
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);

    }


    private void postLogisticsEvent() {
        // A logistics request has its own event type and sends only the sn, with no position.
        LogisticsEvent logisticsEvent = new LogisticsEvent();
        logisticsEvent.orderSn = mData.getSn();
        EventBus.getDefault().post(logisticsEvent);
    }

    // 评论
    private void postComment() {
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        payEvent.flag = OrderStatusViewHolder.COMMENT;
        payEvent.sn = mData.getSn();
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);
    }

    private void postDetermineProduct() {
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        payEvent.flag = OrderStatusViewHolder.DETERMINE;
        payEvent.sn = mData.getSn();
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);
    }

    private void postCancelOrder() {
        // Cancel also sends the order total, while confirm, comment and reorder send only the sn
        // and position.
        OrderStatusActionEvent payEvent = new OrderStatusActionEvent();
        payEvent.flag = OrderStatusViewHolder.CANCEL;
        payEvent.total = mData.getTotal();
        payEvent.sn = mData.getSn();
        payEvent.position = mPosition;
        EventBus.getDefault().post(payEvent);
    }


    public OrderStatusViewHolder(View v) {
        super(v);
    }

    @Override
    protected void initView(View v) {
        // Binds the annotated fields and click methods to views inside v. Every handler above
        // depends on this having run first.
        ButterKnife.bind(this, v);
    }

    @Override
    public void refreshUi(OrderStatusBean.ProDataEntity data) {
        // Header rows show the topic and a status label. A status outside "1" to "6" leaves the
        // label with whatever text and color a previous refresh set.
        if (data.isHeader()) {
            mLlTop.setVisibility(View.VISIBLE);
            mTvHomeName.setText(data.getTopic());

            if (data.getStatus().equals("1")) {
                mTvStatus.setText(WAITPAY);
                mTvStatus.setTextColor(Color.parseColor("#FF4500"));
            }

            if (data.getStatus().equals("2")) {
                mTvStatus.setText(WAITPOST);
                mTvStatus.setTextColor(Color.parseColor("#005cff"));
            }

            if (data.getStatus().equals("3")) {
                mTvStatus.setText(WAITSIGN);
                mTvStatus.setTextColor(Color.parseColor("#005cff"));
            }

            // A reviewed order (6) shows the same trade-complete label and color as status 4.
            if (data.getStatus().equals("4") || data.getStatus().equals("6")) {
                mTvStatus.setText(WAITCOMMENT);
                mTvStatus.setTextColor(Color.parseColor("#FF4500"));

            }
            if (data.getStatus().equals("5")) {
                mTvStatus.setText(TIMEOUT);
                mTvStatus.setTextColor(Color.parseColor("#FF0000"));

            }


        } else {

            mLlTop.setVisibility(View.GONE);
        }


        if (data.isBottom()) {
            mLlBottom.setVisibility(View.VISIBLE);
            // The middle button's color and background are reset first because the inquiry case
            // below gives it a red look. Without this reset, a later refresh of the same views
            // could keep that look.
            mTvMid.setTextColor(Color.parseColor("#99000000"));
            mTvMid.setBackground(getContentView().getResources().getDrawable(R.drawable.selector_wait_cancel));

            // Awaiting payment: the caption follows the inquiry rule of onClickForTvMid. It reads
            // "awaiting inquiry" in red when isinquiry is "1", and "pay" otherwise.
            if (data.getStatus().equals("1")) {//待付款
                mTv_other_price.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(mData.getIsinquiry())) {
                    if (mData.getIsinquiry().equals("1")) {
                        mTvMid.setText("待询价");
                        mTvMid.setTextColor(Color.parseColor("#EA2000"));

                        mTvMid.setBackground(getContentView().getResources().getDrawable(R.drawable.selector_wait_cance_red));


                    } else {
                        mTvMid.setBackground(getContentView().getResources().getDrawable(R.drawable.selector_wait_cancel));

                        mTvMid.setTextColor(Color.parseColor("#99000000"));
                        mTvMid.setText("付款");

                    }

                } else {
                    mTvMid.setBackground(getContentView().getResources().getDrawable(R.drawable.selector_wait_cancel));

                    mTvMid.setTextColor(Color.parseColor("#99000000"));
                    mTvMid.setText("付款");

                }

                mTvFirst.setVisibility(View.GONE);
                mTvMid.setVisibility(View.VISIBLE);
                mTvLast.setText("取消订单");


            } else if (data.getStatus().equals("2")) {
                mTvFirst.setVisibility(View.VISIBLE);
                mTvMid.setVisibility(View.VISIBLE);
                // The repair-fee button is hidden first, so it stays hidden for every cs_statue
                // except "0" with both repair flags set.
                mTv_other_price.setVisibility(View.GONE);
                // cs_statue sets the refund caption: "0" refund, "1" refund pending, "2" refunded,
                // "3" refund again.
                if (data.getCs_statue().equals("0")) {
                    mTvFirst.setText("退款");

                    //维修件需要另付费用时显示
                    if (data.getIsrepair() == 1 && data.getRepairstate() == 1) {
                        mTv_other_price.setVisibility(View.VISIBLE);
                    } else {
                        mTv_other_price.setVisibility(View.GONE);
                    }

                } else if (data.getCs_statue().equals("1"))//退款申请中
                {
                    mTvFirst.setText("退款申请中");

                } else if (data.getCs_statue().equals("2"))//退款成功
                {
                    mTvFirst.setText("退款成功");

                } else if (data.getCs_statue().equals("3")) {
                    mTvFirst.setText("再次退款");

                }
                // Remind-shipment and view-logistics match the status-2 branches of
                // onClickForTvMid and onClickForTvLast.
                mTvMid.setText("提醒发货");
                mTvLast.setText("查看物流");


            } else if (data.getStatus().equals("3")) {//待收货

                // Awaiting receipt: the middle button shows logistics and the last button confirms
                // receipt.
                mTv_other_price.setVisibility(View.GONE);
                mTvFirst.setVisibility(View.GONE);
                mTvMid.setVisibility(View.VISIBLE);
                mTvMid.setText("查看物流");
                mTvLast.setText("确定收货");

            } else if (data.getStatus().equals("4")) {//交易成功
                mTv_other_price.setVisibility(View.GONE);

                mTvFirst.setVisibility(View.GONE);

                mTvMid.setVisibility(View.VISIBLE);
                mTvFirst.setText("删除订单");
                mTvMid.setText("查看物流");
                mTvLast.setText("评价");


            } else if (data.getStatus().equals("5")) {//已失效
                // An expired order keeps only the reorder button.
                mTv_other_price.setVisibility(View.GONE);

                mTvFirst.setVisibility(View.GONE);
                mTvMid.setVisibility(View.GONE);
                mTvLast.setText("重下订单");

            } else if (data.getStatus().equals("6")) {//已评价

                mTv_other_price.setVisibility(View.GONE);

                mTvFirst.setVisibility(View.GONE);
                mTvMid.setVisibility(View.VISIBLE);
                mTvFirst.setText("删除订单");
                mTvMid.setText("查看物流");
                mTvLast.setText("已评价");

            }


        } else {
            mLlBottom.setVisibility(View.GONE);
        }


        // Image, name, attributes, count, price and total are filled for every row, whether or not
        // it is a header or bottom row.
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);


        mTvDesc.setText(data.getProductname());
        mTvProductType.setText(data.getAttrname());
        // With count 3 and units "kg" this reads " x3/kg".
        mTvNumber.setText(" x" + data.getCount() + "/" + data.getUnits());
        mTvPrice.setText("\u00a5" + data.getPrice() + "元/" + data.getUnits());
        // Builds styled HTML. It shows the product count and "total:" in small grey text, the
        // order total after a fullwidth ￥ in large red text, and a small note that the total
        // includes freight.
        mTvTotal.setText(Html.fromHtml("<small><font color='#aa000000'>" + data.getTotalProduct() + "  合计\uff1a</font></small><big><font color='red'>\uffe5" + data.getTotal() + "元</font></big><small><font color='#aa000000'> (含运费\uffe5" + data.getFeight() + ")</font></small>"));

    }
}
