/*
 * Adapts a list of filter categories for an ExpandableListView. Each category is a group showing
 * its topic and an arrow that follows its expanded state. Each entry of the category's mdata list
 * is a child tag whose selected state mirrors isSelect. Rows are recycled through a ViewChild
 * holder stored as the view's tag. The list passed in is kept by reference, so later changes to it
 * are seen by the next adapter call.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.shopmodule.R;

import java.util.List;

/**
 * ExpandableListView Adapter
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * getDatas returns this same list, so changes a caller makes there change what the adapter
     * reports.
     */
    protected List<FilterBean.DataEntity.CtagdataEntity> mDatas;
    private Context mContext;
    /**
     * A single holder field is shared by both view methods, and during a call it points at the
     * holder of the row being bound.
     */
    ViewChild mViewChild;
    SearchStorage mSearchStorage;


    public ExpandableAdapter(Context context, List<FilterBean.DataEntity.CtagdataEntity> datas) {
        // The constructor reads SearchStorage from the application component, so that component
        // must exist before the adapter is created.
        mSearchStorage = BaseApplication.getComponent().getSearchStorage();
        mContext = context;
        mDatas = datas;
    }

    public List<FilterBean.DataEntity.CtagdataEntity> getDatas() {
        return mDatas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).getMdata().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getMdata().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: a group's id is its index, and a child's id is its index within its
        // group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows inflate their own layout and fill only tvSchoolName and ivArrow in the
        // holder.
        if (convertView == null) {
            mViewChild = new ViewChild();
            convertView = View.inflate(mContext, R.layout.channel_expandablelistview, null);
            mViewChild.tvSchoolName = (TextView) convertView.findViewById(R.id.tv_school_name);
            mViewChild.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(mViewChild);
        } else {
            mViewChild = (ViewChild) convertView.getTag();
        }

        // The arrow is set on every bind, so a recycled row shows the current expanded state.
        if (isExpanded) {
            mViewChild.ivArrow.setImageResource(R.mipmap.icon_sid_expansion);
        } else {
            mViewChild.ivArrow.setImageResource(R.mipmap.icon_sid_collapse);
        }

        mViewChild.tvSchoolName.setText(mDatas.get(groupPosition).getTopic());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows inflate the tag layout and fill only tv_title.
        if (convertView == null) {
            mViewChild = new ViewChild();
            convertView = View.inflate(mContext, R.layout.item_tag, null);
            mViewChild.tv_title = (TextView) convertView.findViewById(R.id.tag);
            convertView.setTag(mViewChild);
        } else {
            mViewChild = (ViewChild) convertView.getTag();
        }

        FilterBean.MdataEntity mdataEntity = mDatas.get(groupPosition).getMdata().get(childPosition);


        mViewChild.tv_title.setText(mdataEntity.getTopic());
        // Selection is reapplied on every bind, so a recycled row takes the entry's isSelect flag,
        // not its previous state.
        mViewChild.tv_title.setSelected(mdataEntity.isSelect());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Linear search for the group whose id equals ctag, returning -1 when none matches. ctag must
     * not be null.
     */
    private int getSeekPosition(String ctag, List<FilterBean.DataEntity.CtagdataEntity> ctagdata) {
        for (int i = 0; i < ctagdata.size(); i++) {
            if (ctag.equals(ctagdata.get(i).getId())) {
                return i;
            }
        }
        return -1;

    }

    /**
     * Works the same way over children, but appends "" to getId() so the id is compared as a
     * string. For example, id 12 matches mtag "12".
     */
    private int getSmallPosition(String mtag, List<FilterBean.MdataEntity> mtagdata) {
        for (int i = 0; i < mtagdata.size(); i++) {
            if (mtag.equals(mtagdata.get(i).getId() + "")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The holder declares fields for both row types, and which of them are set depends on which
     * method created the row.
     */
    static class ViewChild {
        TextView tvSchoolName;
        ImageView ivArrow;
        LinearLayout llSelect;
        TextView tv_title;
    }
}
