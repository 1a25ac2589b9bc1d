/*
 * Creates EvaluatePicViewHolder instances for the universal adapter's string items, which here are
 * comment image URLs; the context and layout id go straight to the superclass.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.content.Context;
import android.view.View;

import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class EvaluatePicProvider extends UniversalProvider<String>{
    private Context context;

    public EvaluatePicProvider(Context context, int id) {
        super(context, id);
        this.context=context;
    }

    @Override
    public UniversalViewHolder<String> realNewInstance(View itemView) {
        return new EvaluatePicViewHolder(itemView);
    }
}
