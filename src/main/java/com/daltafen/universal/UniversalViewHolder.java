/*
 * Base row holder: the constructor calls initView so a subclass finds its views once, and setData
 * stores the item and then calls refreshUi to draw it.
 */
package com.daltafen.universal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One row of a {@link UniversalAdapter}. The adapter sets the position first, then the data, so
 * refreshUi and click handlers can read both mData and mPosition.
 */
public abstract class UniversalViewHolder<T> extends RecyclerView.ViewHolder {

    protected T mData;
    /**
     * Adapter position, counting the header when there is one.
     */
    protected int mPosition;

    public UniversalViewHolder(View itemView) {
        super(itemView);
        // Runs before the subclass constructor body, so subclass fields assigned there are still
        // unset inside initView.
        initView(itemView);
    }

    public View getContentView() {
        return itemView;
    }

    public void setData(T data) {
        mData = data;
        refreshUi(data);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Called from the constructor: look up the row's views here.
     */
    protected abstract void initView(View itemView);

    public abstract void refreshUi(T data);
}
