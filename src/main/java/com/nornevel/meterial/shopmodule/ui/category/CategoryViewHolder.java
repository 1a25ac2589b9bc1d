/*
 * Each bind sets the title from the category's topic and rebuilds the tag cloud from its
 * sub-categories, one tag per entry in list order. Clicks go through post, which sends a
 * CategoryHolderEvent on the default EventBus carrying this row's position and the clicked id.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.bean.event.CategoryHolderEvent;
import com.nornevel.meterial.shopmodule.widget.TagCloudView;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One category with its sub-categories as tags. The title stands for the whole category, a tag for
 * its sub-category: either posts a CategoryHolderEvent with that id.
 */
public class CategoryViewHolder extends UniversalViewHolder<CategoryBean.DataEntity> implements TagCloudView.OnTagClickListener {

    private TextView mTvTopic;
    private TagCloudView mTagCloudView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mTvTopic = (TextView) itemView.findViewById(R.id.tv_topic);
        mTagCloudView = (TagCloudView) itemView.findViewById(R.id.tag_cloud);
        mTagCloudView.setOnTagClickListener(this);
        mTvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(mData.getId());
            }
        });
    }

    @Override
    public void refreshUi(CategoryBean.DataEntity data) {
        mTvTopic.setText(data.getTopic());
        // A null sub-category list still yields a list, an empty one, and setTags is always called
        // with it.
        List<String> topics = new ArrayList<>();
        if (data.getMdata() != null) {
            for (CategoryBean.DataEntity.MdataEntity sub : data.getMdata()) {
                topics.add(sub.getTopic());
            }
        }
        mTagCloudView.setTags(topics);
    }

    @Override
    public void onTagClick(int position) {
        // Tags were built in getMdata order, so position 2 means the third sub-category, and that
        // entry's id is posted.
        post(mData.getMdata().get(position).getId());
    }

    private void post(String id) {
        CategoryHolderEvent event = new CategoryHolderEvent();
        // mPosition and mData come from the base holder; the event carries the row's position so a
        // subscriber can tell which row was tapped.
        event.position = mPosition;
        event.id = id;
        EventBus.getDefault().post(event);
    }
}
