/*
 * Binds one message's date and content into a row and wires its delete button to remove the
 * message both on the server and from the visible list.
 */
package com.nornevel.meterial.minemoudle.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.daltafen.universal.UniversalViewHolder;

public class MessageViewHolder extends UniversalViewHolder<MessageBean.DataBean.MsgListBean> {
    private Context context;

    public MessageViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

    }

    private TextView mTvDate;
    private TextView mTvContent;
    private TextView mTvDelete;


    @Override
    protected void initView(View itemView) {
        mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
    }

    @Override
    public void refreshUi(final MessageBean.DataBean.MsgListBean data) {
        mTvDate.setText(data.getDate());
        mTvContent.setText(data.getContent());
        // The listener reads mPosition when tapped, not when bound, so it removes whichever
        // position the holder has at that moment.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the holder's context to be a MessageActivity; the deletion is
                // sent with type 1, and the row leaves the list at once without waiting for the
                // server's answer, which only shows a toast.
                MessageActivity messageActivity = (MessageActivity)context;
                messageActivity.messagePresenter.DelMessage(Integer.valueOf(messageActivity.userStorage.getUid()), data.getId(), 1);
                messageActivity.universalAdapter.getDatas("key").remove(mPosition);
                messageActivity.universalAdapter.notifyItemRemoved(mPosition);
                // A full refresh after the removal rebinds every remaining row.
                messageActivity.universalAdapter.notifyDataSetChanged();
            }
        });

    }

}
