/*
 * Tells UniversalAdapter how to build notification rows: the layout id goes to the superclass, and
 * each row becomes a NotifycationViewHolder that shares this provider's context.
 */
package com.nornevel.meterial.minemoudle.ui.notifycation;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class NotifycationProvider extends UniversalProvider<LogisticsNotifycationBean.MsgListBean>{

    /**
     * Kept so each holder can cast it to NotifycationActivity when deleting.
     */
    private Context context;

    public NotifycationProvider(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public UniversalViewHolder<LogisticsNotifycationBean.MsgListBean> realNewInstance(View v) {
        return new NotifycationViewHolder(v,context);
    }

}
