/*
 * Shows a list of HomeActionBean items as a horizontally paged grid with dot indicators. refreshUi
 * splits the list into pages of up to ten via getDataGroup and builds one RecyclerView with a
 * five-column staggered grid per page. It also adds one indicator dot per page to the dot
 * container. The inner HomeActionAdapter serves those RecyclerViews to the ViewPager, and the
 * holder listens for page changes to move the selected dot. mListViewGroup, views and mAdapter are
 * created together on the first refresh and shared by the pager adapter and the page listener.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.R2;
import com.nornevel.meterial.homemodule.bean.HomeActionBean;
import com.nornevel.meterial.homemodule.universal.provider.HomeActionChildProvider;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.utils.UiUtils;
import com.daltafen.universal.UniversalAdapter;
import com.daltafen.universal.UniversalViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeActionViewHolder extends UniversalViewHolder<List<HomeActionBean>> implements ViewPager.OnPageChangeListener {

    /**
     * One RecyclerView per page, indexed by pager position; HomeActionAdapter reads this list
     * directly.
     */
    private List<RecyclerView> mListViewGroup;
    // page indicator dots
    private List<View> views;

    @BindView(R2.id.vp_action)
    ViewPager mVpAction;
    @BindView(R2.id.ll_point)
    LinearLayout mLlPoint;


    /**
     * Becomes non-null together with mListViewGroup on the first refresh; the pair acts as a
     * built-once flag.
     */
    private HomeActionAdapter mAdapter;

    @Override
    protected void initView(View holderRootView) {

    }

    @Override
    public void refreshUi(List<HomeActionBean> data) {
        // Once built, later refreshes return at once, so new data passed to a reused holder does
        // not change the pages.
        if (mListViewGroup != null && mAdapter != null) {
            return;
        } else {
            mListViewGroup = new ArrayList<>();
            mAdapter = new HomeActionAdapter();
            views = new ArrayList<>();
        }
        List<List<HomeActionBean>> newList = getDataGroup(data);
        // For null or empty data the new lists stay empty and the pager gets no adapter; any later
        // call still returns early, because the fields are already set.
        if (newList == null || newList.size() == 0) {
            return;
        }
        for (int i = 0; i < newList.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(BaseApplication.getContext());
            // Five columns, so a page of at most ten items fills at most two rows.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            UniversalAdapter adapter = new UniversalAdapter();
            adapter.registerHolder("action_view_pager", newList.get(i),
                    new HomeActionChildProvider(BaseApplication.getContext(), R.layout.holder_home_action_child));
            // Each page holds a fixed slice, so automatic load-more is turned off.
            adapter.setAutoLoadMoreEnable(false);
            recyclerView.setAdapter(adapter);
            mListViewGroup.add(recyclerView);
            View view = new View(BaseApplication.getContext());
            // Each dot is 6dp square; dots after the first get a 5dp left margin, so space is
            // added only between dots.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.dpToPx(BaseApplication.getContext(),6),
                    UiUtils.dpToPx(BaseApplication.getContext(),6));
            // The first page starts selected, matching the pager's initial position 0.
            if(i == 0){
                view.setBackgroundResource(R.drawable.point_select);
             }else{
                layoutParams.leftMargin=UiUtils.dpToPx(BaseApplication.getContext(),5);
                view.setBackgroundResource(R.drawable.point_normal);
            }
            view.setLayoutParams(layoutParams);
            views.add(view);
            mLlPoint.addView(view);
        }
        // onPageSelected indexes views by pager position; the two line up because pages and dots
        // were added in the same loop.
        mVpAction.setOnPageChangeListener(this);
        mVpAction.setAdapter(mAdapter);
    }


    // Splits the data into pages of at most 10 items
    public List<List<HomeActionBean>> getDataGroup(List<HomeActionBean> data) {
        // Returns null rather than an empty list for missing input; refreshUi treats both the same
        // way.
        if (data == null || data.size() == 0) {
            return null;
        }
        List<List<HomeActionBean>> lists = new ArrayList<>();
        // Ten or fewer items form a single page that reuses the caller's list object.
        if (data.size() <= 10) {
            lists.add(data);
        } else {
            // Ceiling division: 23 items gives (23 + 9) / 10 = 3 pages.
            int howNum = (data.size() + 9) / 10;
            for (int i = 0; i < howNum; i++) {
                List<HomeActionBean> temp = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    // Only the last page can run short. For 23 items, page 2 stops once i * 10 + j
                    // passes index 22, so it keeps items 20 to 22.
                    if (i == howNum - 1) {
                        if (data.size() - 1 < i * 10 + j) {
                            break;
                        } else {
                            temp.add(data.get(i * 10 + j));
                        }
                    } else {
                        // Pages before the last are full, so indexing without a bounds check stays
                        // inside the list.
                        temp.add(data.get(i * 10 + j));
                    }
                }
                lists.add(temp);
            }
        }
        return lists;
    }

    public HomeActionViewHolder(View rootView) {
        super(rootView);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot, then highlights the selected one; position must be a valid index into
        // views.
        for(View view:views){
            view.setBackgroundResource(R.drawable.point_normal);
        }
        views.get(position).setBackgroundResource(R.drawable.point_select);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt RecyclerViews as pages, so each page's key object is the view itself.
     */
    private class HomeActionAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mListViewGroup.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // This identity check works because instantiateItem returns the page view as its key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the view; it stays in mListViewGroup and instantiateItem adds it back
            // later.
            container.removeView(mListViewGroup.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViewGroup.get(position));
            return mListViewGroup.get(position);
        }
    }
}
