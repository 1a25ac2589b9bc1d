/*
 * Binds one logistics notification to its row and wires the row's delete action. initView looks up
 * the child views once, and each refreshUi fills in the texts and the circular picture and
 * replaces the delete listener. A delete reaches into the hosting activity: it asks the presenter
 * to delete on the server with type 2, then removes the row from the adapter's "key" list at once,
 * without waiting for the reply. The context must therefore be a NotifycationActivity.
 */
package com.nornevel.meterial.minemoudle.ui.notifycation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.minemoudle.util.ImageLoaderUtils;
import com.daltafen.universal.UniversalViewHolder;

public class NotifycationViewHolder extends UniversalViewHolder<LogisticsNotifycationBean.MsgListBean>{

    private TextView mTvDelete;
    private TextView mTvTime;
    private TextView mTvMessage;
    private TextView mTvPhone;
    private TextView mTvTopic;
    private TextView mOrderSn;
    private ImageView mImPic;
    private TextView mTvDriver;
    private Context context;

    public NotifycationViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

    }

    @Override
    protected void initView(View rootView) {
        mTvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
        mTvTime = (TextView) rootView.findViewById(R.id.tv_time);
        mTvTopic = (TextView) rootView.findViewById(R.id.tv_topic);
        mTvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        mTvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
        mOrderSn = (TextView) rootView.findViewById(R.id.order_sn);
        mImPic = (ImageView) rootView.findViewById(R.id.im_pic);
        mTvDriver = (TextView) rootView.findViewById(R.id.tv_driver);
    }

    @Override
    public void refreshUi(final LogisticsNotifycationBean.MsgListBean data) {
        mTvMessage.setText(data.getGoods());
        mTvTime.setText(data.getDate());
        mTvTopic.setText(data.getTopic());
        mTvDriver.setText(" 司机:"+data.getDriver());
        mTvPhone.setText("联系电话:"+data.getPhone());
        mOrderSn.setText("订单编号:"+data.getOrder_sn());
        ImageLoaderUtils.loadFaceCircleImageView(data.getPic(),mImPic);


        // The listener is replaced on every bind so it captures this row's current data.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               NotifycationActivity notifycationActivity = (NotifycationActivity) context;
               notifycationActivity.mNotifycationPresenter.DelMessage(Integer.valueOf(notifycationActivity.userStorage.getUid()),data.getId(),2);
               // mPosition is read when the tap happens, not when the row was bound.
               notifycationActivity.universalAdapter.getDatas("key").remove(mPosition);
               notifycationActivity.universalAdapter.notifyItemRemoved(mPosition);
               // The full refresh after notifyItemRemoved rebinds the remaining rows, so their
               // listeners capture the shortened list.
               notifycationActivity.universalAdapter.notifyDataSetChanged();
            }
        });
    }
}
