/*
 * Renders one plain search-history string with two tap targets: the tag text and a delete icon.
 * Both post a SearchHistory event on the default EventBus carrying the current string. The tag
 * posts OncOrdecect value 1 and the delete icon posts 2, which lets one subscriber tell the two
 * actions apart.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.event.SearchHistory;
import com.daltafen.universal.UniversalViewHolder;

import de.greenrobot.event.EventBus;

public class SearchOneViewHolder extends UniversalViewHolder<String> {

    private TextView mTvTag;
    private ImageView mDelect;

    @Override
    protected void initView(View holderRootView) {
        mDelect = (ImageView) holderRootView.findViewById(R.id.delect);
        mTvTag = (TextView) holderRootView.findViewById(R.id.tv_tag);
        mTvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setOncOrdecect(1);
                // mData is read when the click happens, so a recycled holder sends its most
                // recently bound string.
                searchHistory.setText(mData);
                EventBus.getDefault().post(searchHistory);
            }
        });
        mDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same event type as the tag click; only the value 2 distinguishes this action for
                // subscribers.
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setOncOrdecect(2);
                searchHistory.setText(mData);
                EventBus.getDefault().post(searchHistory);
            }
        });
    }

    @Override
    public void refreshUi(String data) {
        mTvTag.setText(data);
    }

    public SearchOneViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

}
