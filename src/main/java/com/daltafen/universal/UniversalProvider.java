/*
 * Base for the object that makes a section's rows: the adapter calls newInstance with the
 * RecyclerView, which inflates the stored layout without attaching it and hands the view to
 * realNewInstance to wrap in a holder.
 */
package com.daltafen.universal;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the rows of one section of a {@link UniversalAdapter} from a layout.
 */
public abstract class UniversalProvider<T> {

    private final int mLayoutId;

    public UniversalProvider(Context context, @LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    /**
     * Inflates with the RecyclerView's own context, so the row gets the screen's theme.
     */
    UniversalViewHolder<T> newInstance(ViewGroup parent) {
        return realNewInstance(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    /**
     * Must return a holder built on realItemView; that holder's constructor runs initView on it.
     */
    public abstract UniversalViewHolder<T> realNewInstance(View realItemView);
}
