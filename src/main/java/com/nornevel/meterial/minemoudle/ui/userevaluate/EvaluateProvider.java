/*
 * Creates EvaluateViewHolder rows for the review list. It keeps the context to hand to each
 * holder, which casts it to UserEvaluateActivity, so the provider must be built with that
 * activity.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class EvaluateProvider extends UniversalProvider<UserEvaluateBean>{

    private Context context;

    public EvaluateProvider(Context context, int id) {
        super(context, id);
        this.context=context;
    }

    @Override
    public UniversalViewHolder<UserEvaluateBean> realNewInstance(View itemView) {
        return new EvaluateViewHolder(itemView,context);
    }
}
