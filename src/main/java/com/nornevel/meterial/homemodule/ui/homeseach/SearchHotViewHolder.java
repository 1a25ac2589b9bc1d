/*
 * Shows one BannerBean's topic as a tappable tag. A tap posts a SearchHistory event on the default
 * EventBus with OncOrdecect set to 1 and the topic as text, so a search-history subscriber can
 * react without holding a reference to this holder.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.bean.event.SearchHistory;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class SearchHotViewHolder extends UniversalViewHolder<BannerBean> {

    private TextView mTvTag;
    private ImageView mDelect;

    @Override
    protected void initView(View holderRootView) {
        // The tag view is looked up by id here rather than through a binding annotation.
        mTvTag = (TextView) holderRootView.findViewById(R.id.tv_tag);
        mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setOncOrdecect(1);
                // mData is read at click time, so the event carries the item the holder is bound
                // to now, not the one bound when the listener was set.
                searchHistory.setText(mData.getTopic());
                EventBus.getDefault().post(searchHistory);
            }
        });
    }

    @Override
    public void refreshUi(BannerBean data) {
        mTvTag.setText(data.getTopic());
    }

    public SearchHotViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

}
