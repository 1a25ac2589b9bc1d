/*
 * Renders the order-status banner at the top of the details list. refreshUi uses the status string
 * of an OrderDetailsHeaderBean to pick a status label, an icon and a date. It also decides whether
 * the delivery row, holding postDesc, is shown. Views are bound in initView through ButterKnife.
 * OrderDetailsActivity creates one instance, adds it as the adapter's header, and passes each
 * later header to it through setData.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.OrderDetailsHeaderBean;
import com.daltafen.universal.UniversalViewHolder;

public class OrderDetailsHeaderViewHolder extends UniversalViewHolder<OrderDetailsHeaderBean> {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_post)
    TextView mTvPost;
    @BindView(R.id.tv_post_date)
    TextView mTvPostDate;

    public OrderDetailsHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void refreshUi(OrderDetailsHeaderBean data) {
        // data.status must be non-null, and values other than "1" to "6" change nothing. Status
        // "1" (等待买家付款, awaiting payment) shows data.time under the label and hides the delivery
        // row, whatever postDesc holds.
        if (data.status.equals("1")) {
            mTvDate.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
            mTvStatus.setText("等待买家付款");
            mTvDate.setText(data.time);
            mIvStatus.setImageResource(R.mipmap.order_wait_pay);
            if (TextUtils.isEmpty(data.postDesc))
                mLlBottom.setVisibility(View.GONE);
        } else if (data.status.equals("2")) {
            mTvDate.setVisibility(View.GONE);
            // VISIBLE is set first and then reverted to GONE when postDesc is null or empty, so
            // the delivery row shows only for a non-empty postDesc.
            mLlBottom.setVisibility(View.VISIBLE);
            mTvStatus.setText("买家已付款");
            mIvStatus.setImageResource(R.mipmap.order_wait_post);
            if (TextUtils.isEmpty(data.postDesc))
                mLlBottom.setVisibility(View.GONE);
            mTvDate.setText(data.date);
            mTvPost.setText(data.postDesc);
        } else if (data.status.equals("3")) {
            // For status "3" the date line receives data.time and then data.date, so it ends up
            // showing data.date.
            mTvDate.setVisibility(View.VISIBLE);
            mTvStatus.setText("商品已发货");
            mTvDate.setText(data.time);
            mIvStatus.setImageResource(R.mipmap.order_wait_sign);
            mTvDate.setText(data.date);
            mTvPost.setText(data.postDesc);
            if (TextUtils.isEmpty(data.postDesc))
                mLlBottom.setVisibility(View.GONE);
        } else if (data.status.equals("4")) {
            mTvDate.setVisibility(View.GONE);
            // Status "4" shows the delivery row even when postDesc is empty.
            mLlBottom.setVisibility(View.VISIBLE);
            mTvStatus.setText("已签收");
            mIvStatus.setImageResource(R.mipmap.order_complete);
            mTvPost.setText(data.postDesc);
        } else if (data.status.equals("5")) {
            mTvDate.setVisibility(View.GONE);
            // Status "5" hides both the date and the delivery row and reuses the awaiting-payment
            // icon.
            mLlBottom.setVisibility(View.GONE);
            mTvStatus.setText("已过时");
            mIvStatus.setImageResource(R.mipmap.order_wait_pay);
            if (TextUtils.isEmpty(data.postDesc))
                mLlBottom.setVisibility(View.GONE);
        } else if (data.status.equals("6")) {
            mTvDate.setVisibility(View.GONE);
            mTvStatus.setText("已评价");
            mIvStatus.setImageResource(R.mipmap.order_complete);
            mTvDate.setText(data.date);
            mTvPost.setText(data.postDesc);
            if (TextUtils.isEmpty(data.postDesc))
                mLlBottom.setVisibility(View.GONE);

        }

    }

}
