/*
 * Supplies the message list's rows: the base class gets the row layout resId, and each row view is
 * wrapped in a MessageViewHolder given this Context, which must be a MessageActivity for the
 * holder's delete button to work.
 */
package com.nornevel.meterial.minemoudle.ui.message;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class MessageProvider extends UniversalProvider<MessageBean.DataBean.MsgListBean> {
    private Context context;

    public MessageProvider(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public UniversalViewHolder<MessageBean.DataBean.MsgListBean> realNewInstance(View realItemView) {
        return new MessageViewHolder(realItemView, context);
    }
}
