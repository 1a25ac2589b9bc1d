/*
 * Supplies the tracking list's rows: the base class is given the row layout resId, and each new
 * row view is wrapped in a LogisticsInfoViewHolder that receives the same Context.
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class LogisticsInfoProvider extends UniversalProvider<LogisticsInfoBean.InfolistBean> {
    private Context context;

    public LogisticsInfoProvider(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public UniversalViewHolder<LogisticsInfoBean.InfolistBean> realNewInstance(View realItemView) {
        return new LogisticsInfoViewHolder(realItemView, context);
    }
}
