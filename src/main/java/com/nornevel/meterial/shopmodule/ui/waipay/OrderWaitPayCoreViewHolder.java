/*
 * Draws one product row of a wait-to-pay order, with an optional header naming the shop and an
 * optional footer summarising the order, each switched on by a flag carried on the row.
 * ButterKnife fills the view fields in initView, and refreshUi copies the row's values into them.
 * The click handlers read the row held in mData, a field of the base class, and then either post
 * an EventBus event or dial a number. Footer text and the service and call actions draw on the
 * row's getData() order object, while product and shop details come from the row itself.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsGoServiceEvent;
import com.nornevel.meterial.shopmodule.bean.OrderMoreWaitPayBean;
import com.nornevel.meterial.shopmodule.bean.event.GoProduct;
import com.nornevel.meterial.shopmodule.bean.event.OrderDetailsGoHomeEvent;
import com.nornevel.meterial.shopmodule.utils.CallPhoneUtils;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class OrderWaitPayCoreViewHolder extends UniversalViewHolder<OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity> {

    @BindView(R.id.v_top)
    View mVTop;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.tv_freight)
    TextView mTvFreight;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_chajia)
    TextView tvchajia;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_user)
    TextView mTvOrderUser;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_notes)
    TextView mTvNotes;
    @BindView(R.id.tv_pickup_code)
    TextView tvPickupCode;
    @BindView(R.id.im_pickup_pic)
    ImageView imPickupPic;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.tv_position)
    TextView mTv_position;
    @BindView(R.id.tv_product_sum)
    TextView tv_product_sum;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * The field is named ll_back2 but is bound to R.id.ll_address; it is shown only when the row
     * carries a destination address.
     */
    @BindView(R.id.ll_address)
    LinearLayout ll_back2;

    public OrderWaitPayCoreViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        // Assigns every @BindView field and wires the four @OnClick methods through
        // OrderWaitPayCoreViewHolder_ViewBinding; until this runs, all view fields are null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void refreshUi(OrderMoreWaitPayBean.DeliveryInfoEntity.OrderListEntity.ProListEntity data) {
        // Both branches set all three views, so a holder reused for another row never keeps the
        // previous row's header visibility. The footer block below follows the same rule.
        if (data.isHeader()) {
            mLlTop.setVisibility(View.VISIBLE);
            mTvHomeName.setText(data.getHomeName());
            mTvHomeName.setVisibility(View.VISIBLE);
            mVTop.setVisibility(View.VISIBLE);
        } else {
            mLlTop.setVisibility(View.GONE);
            mTvHomeName.setVisibility(View.GONE);
            mVTop.setVisibility(View.GONE);
        }

        if (data.isBottom()) {
            mLlBottom.setVisibility(View.VISIBLE);
            // When a footer row has no order data, the footer is still made visible, but its text
            // views keep whatever they last showed.
            if (data.getData() != null) {
                mTvMark.setText("备注 ： " + data.getData().getMessage());
                mTvFreight.setText(data.getData().getFreight());
                mTvNotes.setText(data.getData().getInvoicetopic());
                mTvDate.setText(data.getData().getServicetime());
                // Html.fromHtml styles the total as a small label, a small red ¥ and a large red
                // amount; for example, a payamount of "58.00" appears as the label followed by
                // ¥58.00, with the figure enlarged.
                mTvTotal.setText(Html.fromHtml("<small color='#000000'>实需付款 ：</small>" + "<small><font color='red'>¥</font></small><big><font color='red'>" + data.getData().getPayamount() + "</font></big>"));
                // Only an isrepair value of exactly 1 shows the extra-amount line, which is built
                // the same way from repairprice; any other value hides it.
                if (data.getData().getIsrepair() == 1) {//是否需要差价
                    tvchajia.setVisibility(View.VISIBLE);
                    tvchajia.setText(Html.fromHtml("<small color='#000000'>需要补差价 ：</small>" + "<small><font color='red'>¥</font></small><big><font color='red'>" + data.getData().getRepairprice() + "</font></big>"));
                } else {
                    tvchajia.setVisibility(View.GONE);
                }
                mTvOrderNumber.setText("订单编号 ： " + data.getData().getOrder_sn());
                mTvOrderUser.setText("交易账户 ： " + data.getData().getUser());
                mTvOrderDate.setText("创建时间 ： " + data.getData().getOrder_time());
                // TextUtils.isEmpty treats null and "" alike, so either value hides the pickup
                // section.
                if (!TextUtils.isEmpty(data.getData().getPickupcode())) {
                    llPickup.setVisibility(View.VISIBLE);
                    tvPickupCode.setText("取货码:" + data.getData().getPickupcode());
                } else {
                    llPickup.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getData().getPickuppic())) {
                    ImageLoaderUtils.loadImageView(data.getData().getPickuppic(), imPickupPic);
                } else {
                    // The image is cleared explicitly so that a picture from an earlier row does
                    // not stay on screen.
                    imPickupPic.setImageDrawable(null);
                }
                // The address comes from the row itself rather than from getData(), but it is only
                // checked when order data is present.
                if (TextUtils.isEmpty(data.getToaddress())) {
                    ll_back2.setVisibility(View.GONE);
                } else {
                    ll_back2.setVisibility(View.VISIBLE);
                    mTv_position.setText(data.getToaddress());
                }
            }
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
        // Product fields are filled for every row, whatever its flags. For example, count 3, units
        // "kg" and price "12.5" give " x3/kg" and "¥12.5元/kg".
        ImageLoaderUtils.loadImageView(data.getPic(), mIvProduct);
        mTvDesc.setText(data.getProductname());
        mTvProductType.setText(data.getAttrname());
        mTvNumber.setText(" x" + data.getCount() + "/" + data.getUnits());
        mTvPrice.setText("¥" + data.getPrice() + "元/" + data.getUnits());
    }

    @OnClick(R.id.ll_top)
    void onClickForLlTop() {
        // A bid of "0" is treated the same as no bid: no event is posted and a toast is shown
        // instead.
        if (!TextUtils.isEmpty(mData.getBid())&&!mData.getBid().equals("0")) {
            OrderDetailsGoHomeEvent event = new OrderDetailsGoHomeEvent();
            event.name = mData.getHomeName();
            event.id = mData.getBid();
            event.phone = mData.getPhone();
            event.pic = mData.getHomePic();
            EventBus.getDefault().post(event);
        } else {
            ToastUtil.toast("该商品不属于厂商");
        }
    }

    //跳转到商品详情
    @OnClick(R.id.ll_back)
    void onClickForOrder() {
        // The product id is read from the row, but it is posted only when the row also carries
        // order data.
        if (mData.getData() != null) {
            GoProduct event = new GoProduct();
            event.Id = mData.getGid();
            EventBus.getDefault().post(event);
        }

    }

    @OnClick(R.id.ll_server)
    void onClickForLlServer() {
        // Reads the brand user from the row's order data and posts it to whichever subscriber
        // handles OrderDetailsGoServiceEvent.
        OrderDetailsGoServiceEvent event = new OrderDetailsGoServiceEvent();
        event.user = mData.getData().getBranduser();
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.ll_call)
    void onClickForLlCall() {
        // Dials the order's shop phone, which only the header row also carries, through the
        // application context rather than the view's context.
        CallPhoneUtils.call(BaseApplication.getContext(), mData.getData().getBrandtel());
    }
}
