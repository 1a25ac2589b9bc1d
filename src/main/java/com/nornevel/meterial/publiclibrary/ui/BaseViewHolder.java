/*
 * RecyclerView holder base that keeps its item view, the bound item and its position. setData
 * stores the item and then calls refreshUi, so subclasses can also read mData there. setPosition
 * only records the index and refreshes nothing.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected T mData;
    protected int mPosition;
    private View mRootView;

    public BaseViewHolder(View v) {
        super(v);
        mRootView = v;
    }

    public View getContentView() {
        return mRootView;
    }

    public void setData(T data) {
        mData = data;
        refreshUi(data);
    }

    public void setPosition(int i) {
        mPosition = i;
    }

    public abstract void refreshUi(T data);

}
