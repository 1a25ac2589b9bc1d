package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for TagAdapter of the flow-layout library com.zhy.view.flowlayout, which no registry
 * serves: the tags' data, the view of each, and the tags to show selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> mDatas;
    private final Set<Integer> mSelected = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Shows these tags selected (and no other), now if the adapter is already set on a layout.
     */
    public void setSelectedList(int... positions) {
        mSelected.clear();
        for (int position : positions) {
            mSelected.add(position);
        }
        if (mLayout != null) {
            mLayout.select(mSelected);
        }
    }

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    T getItem(int position) {
        return mDatas.get(position);
    }

    Set<Integer> attach(TagFlowLayout layout) {
        mLayout = layout;
        return mSelected;
    }
}
