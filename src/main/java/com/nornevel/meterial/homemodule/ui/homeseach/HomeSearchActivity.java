/*
 * Search screen: it asks the presenter for hot keywords, shows them as tags, and lists saved
 * search history from preferences in a RecyclerView. Tapping a tag, pressing the keyboard search
 * action, or a posted SearchHistory event sends a keyword to the presenter, which opens the shop
 * list. History deletions come back through setAdapter, which re-reads preferences each time. The
 * presenter is injected through the Dagger component built in initInjector, attached in initView
 * and detached in onDestroy, where the EventBus registration from initView is also undone. A
 * static helper formats an AMap location result as readable text.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.BannerBean;
import com.nornevel.meterial.homemodule.bean.event.SearchHistory;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.ActivityAnimationUtils;
import com.nornevel.meterial.publiclibrary.utils.GetJsonDataUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.chenenyu.router.annotation.Route;
import com.daltafen.universal.UniversalAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registers this screen with the router under this name.
 */
@Route("HomeSearchActivity")
public class HomeSearchActivity extends BaseActivity implements HomeSearchView {

    /**
     * Filled by mHomeSearchComponent.inject in initInjector; it is null before that, and initView
     * dereferences it.
     */
    @Inject
    HomeSearchPresenter mHomeSearchPresenter;
    private HomeSearchComponent mHomeSearchComponent;

    private ImageView mImBack;
    private EditText mEtSearch;

    @BindView(R.id.search_results_list)
    RecyclerView mSearchResultsList;//搜索历史

    RelativeLayout mParentView;
    private TagFlowLayout id_flowlayout;
    private LinearLayout ll_add_type;
    private UniversalAdapter mUniversalAdapter;
    private AMapLocationClient locationClient = null;
    private ImageView img_delectAll;


    /**
     * Starts this screen from another activity and applies the fade transition to that activity.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeSearchActivity.class);
        activity.startActivity(intent);
        ActivityAnimationUtils.fade(activity);

    }

    @Override
    protected int getThemeColor() {
        return R.color.status_theme;
    }

    @Override
    protected Bundle saveInstanceState(Bundle outState) {
        return null;
    }

    @Override
    protected void initIntentData() {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_home_search;

    }

    /**
     * Builds the per-activity component from the application component plus ActivityModule and
     * HomeSearchModule, then injects the presenter field.
     */
    @Override
    public void initInjector() {
        mHomeSearchComponent = DaggerHomeSearchComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .homeSearchModule(new HomeSearchModule())
                .build();
        mHomeSearchComponent.inject(this);

    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy; otherwise EventBus keeps a reference
        // to the finished activity.
        EventBus.getDefault().register(this);

        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        ll_add_type = (LinearLayout) findViewById(R.id.ll_add_type);
        mImBack = (ImageView) findViewById(R.id.im_back);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        // Stops the list from sending nested scroll events to a scrolling parent.
        mSearchResultsList.setNestedScrollingEnabled(false);
        // The presenter handles the keyboard action and acts only on IME_ACTION_SEARCH.
        mEtSearch.setOnEditorActionListener(mHomeSearchPresenter);
        // After this call, presenter callbacks reach this activity through getMvpView.
        mHomeSearchPresenter.attachView(this);
        img_delectAll = (ImageView) findViewById(R.id.img_delectAll);
        img_delectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHomeSearchPresenter.delectAll();


            }
        });

        mImBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activityFinish();
            }
        });
        setAdapter();
        new GetJsonDataUtil().getJson(this, "province.json");

    }

    /**
     * Tags appear only if the presenter's request returns a non-null list, delivered through
     * Refresh.
     */
    @Override
    protected void initData(Bundle bundle) {
        //获取关键字
        mHomeSearchPresenter.getKeyWord();


    }

    /**
     * Applies the same fade on closing that startActivity applies on opening.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityAnimationUtils.fade(this);


    }

    @Override
    protected boolean isAddNetView() {
        return false;
    }

    /**
     * Unregisters from EventBus, cancels the presenter's subscriptions, then detaches the view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHomeSearchPresenter.unSebscribersAll();
        mHomeSearchPresenter.detachView();
    }

    /**
     * Builds a new tag adapter from the given list on each call. Tapping a tag's TextView and the
     * layout's tag-click listener both pass that tag's topic to startShopListActivity; returning
     * true marks the tag click as handled.
     */
    @Override
    public void Refresh(final List<BannerBean> list) {


        final LayoutInflater mInflater = LayoutInflater.from(this);
        id_flowlayout.setAdapter(new TagAdapter<BannerBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, BannerBean o) {


                final String text = o.getTopic();
                TextView tv = (TextView) mInflater.inflate(R.layout.item_hotkey, parent, false);
                tv.setText(o.getTopic());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHomeSearchPresenter.startShopListActivity(text);
                    }
                });

                return tv;

            }
        });


        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                final String text = list.get(position).getTopic();
                mHomeSearchPresenter.startShopListActivity(text);
                return true;

            }
        });
    }

    @Override
    public Activity getActivity() {
        return HomeSearchActivity.this;
    }


    /**
     * Re-reads history from preferences on every call. The first call registers the list under the
     * SearchHistory key and sets up the RecyclerView; later calls swap the data and refresh, which
     * is how the presenter's deletions become visible.
     */
    @Override
    public void setAdapter() {

        final ArrayList<String> arrayList = SettingPrefUtil.getSearchlist(HomeSearchActivity.this);

        if (mUniversalAdapter == null) {
            mUniversalAdapter = new UniversalAdapter();

            mUniversalAdapter.registerHolder("SearchHistory", arrayList, new SearchOneProvider(this, R.layout.item_searchhoistory));
            mUniversalAdapter.setAutoLoadMoreEnable(false);
            mSearchResultsList.setLayoutManager(new LinearLayoutManager(this));
            mSearchResultsList.setAdapter(mUniversalAdapter);
        } else {
            mUniversalAdapter.setData("SearchHistory", arrayList);
            mUniversalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus calls this on the main thread for each posted SearchHistory. Code 1 opens the shop
     * list for the text, code 2 deletes it from history, and any other code is ignored. The unused
     * warning is suppressed because EventBus finds the method by its name.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(SearchHistory mSearchHistory) {

        String text = mSearchHistory.getText();
        if (mSearchHistory.getOncOrdecect() == 1) {
            mHomeSearchPresenter.startShopListActivity(text);
        } else if (mSearchHistory.getOncOrdecect() == 2) {
            mHomeSearchPresenter.delectHistory(text);

        }

    }


    /**
     * Null input gives null. Error code 0 produces the success block of type, coordinates,
     * accuracy, provider, speed, bearing, satellites and address fields, one per line; any other
     * code produces the error code, error info and location detail.
     */
    public static synchronized String getLocationStr(AMapLocation location) {
        if (null == location) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");

            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + location.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + location.getSatellites() + "\n");
            sb.append("国    家    : " + location.getCountry() + "\n");
            sb.append("省            : " + location.getProvince() + "\n");
            sb.append("市            : " + location.getCity() + "\n");
            sb.append("城市编码 : " + location.getCityCode() + "\n");
            sb.append("区            : " + location.getDistrict() + "\n");
            sb.append("区域 码   : " + location.getAdCode() + "\n");
            sb.append("地    址    : " + location.getAddress() + "\n");
            sb.append("兴趣点    : " + location.getPoiName() + "\n");
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");

        }
        return sb.toString();
    }

}
