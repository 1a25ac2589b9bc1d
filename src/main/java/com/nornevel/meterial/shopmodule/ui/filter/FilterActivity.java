/*
 * initView builds a price header and a brand footer around the expandable category list and
 * attaches the presenter. initData shows cached filter data or asks the presenter, whose answer
 * arrives through refreshUi. The sub-category choice lives in the select flags of the adapter's
 * data; selectChild keeps it to one across all groups, and confirm reads it back from those flags.
 * Reset is handed to the presenter, and notifyAdapter is the screen-side clear.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.SecurityUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;
import com.nornevel.meterial.shopmodule.R2;
import com.nornevel.meterial.shopmodule.widget.ExpandableAdapter;
import com.chenenyu.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The product list's filter: categories with their sub-categories (one sub-category chosen at
 * most), a price range and a brand, from Product/proSearch (or its cache). It opens showing the
 * choice in SearchStorage; confirm stores the new choice there and answers RESULT_OK.
 */
@Route("FilterActivity")
public class FilterActivity extends BaseActivity implements FilterView, ExpandableListView.OnChildClickListener {

    @BindView(R2.id.layout_top)
    LayoutTop mLayoutTop;
    @BindView(R2.id.elv_filter)
    ExpandableListView mElvFilter;

    @Inject
    FilterPresenter mFilterPresenter;
    @Inject
    SearchStorage mSearchStorage;
    @Inject
    FilterCacheImpl mFilterCache;

    private FilterTopViewHolder mTopViewHolder;
    private FilterBrandViewHolder mBrandViewHolder;
    private ExpandableAdapter mAdapter;

    @OnClick(R2.id.tv_reset)
    void onClickForTvReset() {
        mFilterPresenter.onClickForTvReset();
    }

    @OnClick(R2.id.tv_confirm)
    void onClickForTvConfirm() {
        // Empty strings mean no sub-category was chosen; they are passed on unchanged.
        String ctag = "";
        String mtag = "";
        if (mAdapter != null) {
            // Scans every child; selectChild leaves at most one flagged, so the result is that
            // child's id and its group's id, e.g. group "3" and child "7".
            for (FilterBean.DataEntity.CtagdataEntity group : mAdapter.getDatas()) {
                for (FilterBean.MdataEntity child : group.getMdata()) {
                    if (child.isSelect()) {
                        ctag = group.getId();
                        mtag = child.getId();
                    }
                }
            }
        }
        mFilterPresenter.Complent(ctag, mtag, mTopViewHolder.getMinPrice(), mTopViewHolder.getMaxPrice());
        // The brand is stored and the screen closed only when the presenter's min/max check
        // passes; otherwise the screen stays open with the choice in place.
        if (mFilterPresenter.checkMinAndMax()) {
            mSearchStorage.setBrandid(mBrandViewHolder.getBrandId());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void initIntentData() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initInjector() {
        // build throws unless the application component and activity module are set; inject then
        // fills the three @Inject fields.
        DaggerFilterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .filterModule(new FilterModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        mLayoutTop.setTitle("筛选");
        mLayoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        // The price header and brand footer are inflated against the list without being attached,
        // then added as header and footer rows, so they scroll with the categories.
        View top = getLayoutInflater().inflate(R.layout.holder_filter_top, mElvFilter, false);
        mTopViewHolder = new FilterTopViewHolder(top);
        // The header opens with whatever price range SearchStorage currently holds.
        mTopViewHolder.setPrices(mSearchStorage.getMinprice(), mSearchStorage.getMaxprice());
        mElvFilter.addHeaderView(top);
        View brand = getLayoutInflater().inflate(R.layout.holder_filter_brand, mElvFilter, false);
        mBrandViewHolder = new FilterBrandViewHolder(brand);
        mElvFilter.addFooterView(brand);
        mElvFilter.setOnChildClickListener(this);
        // The net view's retry reaches the presenter, and the presenter is attached last, once
        // every view it may touch exists.
        mNetView.setOnListener(mFilterPresenter);
        mFilterPresenter.attachView(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Same key scheme as CategoryPresenter's cache, the MD5 of the request path; only an
        // unexpired entry with non-null data is shown without a request.
        String key = SecurityUtil.getMD5("Product/proSearch");
        if (mFilterCache.isCached(key) && !mFilterCache.isExpired()) {
            FilterBean cached = mFilterCache.get(key);
            if (cached != null && cached.getData() != null) {
                refreshUi(cached.getData());
                return;
            }
        }
        mFilterPresenter.filterData();
    }

    @Override
    protected boolean isAddNetView() {
        return true;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    public void reInitData() {
        mFilterPresenter.filterData();
    }

    @Override
    public void refreshUi(FilterBean.DataEntity dataEntity) {
        List<FilterBean.DataEntity.CtagdataEntity> groups = dataEntity.getCtagdata();
        if (groups == null) {
            groups = new ArrayList<>();
        }
        int chosenGroup = -1;
        for (int g = 0; g < groups.size(); g++) {
            for (FilterBean.MdataEntity child : groups.get(g).getMdata()) {
                // Every flag is rewritten: a child is selected only when its group id equals the
                // stored ctag and its own id equals the stored mtag. For example, a stored "3"/"7"
                // selects child "7" of group "3" and clears all others.
                child.setSelect(groups.get(g).getId().equals(mSearchStorage.getCtag())
                        && child.getId().equals(mSearchStorage.getMtag()));
                if (child.isSelect()) {
                    chosenGroup = g;
                }
            }
        }
        mAdapter = new ExpandableAdapter(this, groups);
        mElvFilter.setAdapter(mAdapter);
        // Expands the group holding the stored choice so it shows on opening; -1 means nothing
        // matched.
        if (chosenGroup >= 0) {
            mElvFilter.expandGroup(chosenGroup);
        }
        mBrandViewHolder.refreshUi(dataEntity.getBranddata(), mSearchStorage.getBrandid());
    }

    /**
     * SearchStorage has been reset: the screen shows no choice.
     */
    @Override
    public void notifyAdapter() {
        // Empty strings clear the price fields and the brand; the list is cleared only once data
        // has arrived and an adapter exists.
        mTopViewHolder.setPrices("", "");
        mBrandViewHolder.setBrandId("");
        if (mAdapter != null) {
            selectChild(null);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        FilterBean.MdataEntity child = mAdapter.getDatas().get(groupPosition).getMdata().get(childPosition);
        // Tapping the selected child clears every flag, and tapping any other child selects it and
        // clears the rest, so at most one sub-category is chosen across all groups. Returning true
        // marks the click as handled.
        selectChild(child.isSelect() ? null : child);
        return true;
    }

    private void selectChild(FilterBean.MdataEntity chosen) {
        for (FilterBean.DataEntity.CtagdataEntity group : mAdapter.getDatas()) {
            for (FilterBean.MdataEntity child : group.getMdata()) {
                // Compared by reference, so a null chosen clears every flag; the adapter is then
                // told to redraw.
                child.setSelect(child == chosen);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the presenter's subscriptions are released and its view
        // reference is dropped.
        mFilterPresenter.unSebscribersAll();
        mFilterPresenter.detachView();
    }
}
