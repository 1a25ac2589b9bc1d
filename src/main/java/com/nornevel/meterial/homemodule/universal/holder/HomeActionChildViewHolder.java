/*
 * Displays one HomeActionBean as an image plus a topic label inside a paged action grid. A tap on
 * the root layout posts a HomeActionEvent on the default EventBus, carrying the item's id as ctag.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.bean.event.HomeActionEvent;
import com.nornevel.meterial.publiclibrary.utils.ImageLoaderUtils;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class HomeActionChildViewHolder extends UniversalViewHolder<HomeActionBean> {


    @BindView(R2.id.iv_action)
    ImageView mIvAction;
    @BindView(R2.id.tv_action)
    TextView mTvAction;

    @Override
    protected void initView(View holderRootView) {
    // Binding happens in initView rather than the constructor, so the annotated fields stay null
    // until initView runs.
    ButterKnife.bind(this, holderRootView);
    }

    @Override
    public void refreshUi(HomeActionBean data) {
        ImageLoaderUtils.loadImageView(data.getPic(), mIvAction);
        mTvAction.setText(data.getTopic());
    }

    @OnClick(R2.id.ll_root)
    void onClickForAction() {
        HomeActionEvent event = new HomeActionEvent();
        // The id comes from mData at click time, so it matches the currently bound item.
        event.ctag = mData.getId();
        EventBus.getDefault().post(event);
    }

    public HomeActionChildViewHolder(View rootView) {
        super(rootView);
    }

}
