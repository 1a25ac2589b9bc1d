/*
 * City-picking screen. initInjector has Dagger inject a CitySelectPresenter. initView attaches
 * this activity to the presenter and builds three lists, each headed by a single-select
 * TagFlowLayout. initData starts a one-shot AMap location request, sets the title from
 * SettingPrefUtil.getCurrentPosareaPosition, then posts ADDCITY so the presenter's initJsonData
 * runs on a later pass of the main looper. The presenter calls back through refreshUi with hot
 * cities and through getTagFlowLayout to get the layout for a class id. A successful fix stores
 * district and city in SettingPrefUtil and refreshes the history tags, and leaving the screen with
 * no stored position exits the whole app.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.HotCityBean;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.manager.AppManager;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;
import com.nornevel.meterial.publiclibrary.utils.LogUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.annotation.Route;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * desc   :城市切换
 */

@Route("CitySelectActivity")
public class CitySelectActivity extends BaseActivity implements CitySelectView {
    /**
     * Set by CitySelectActivity_MembersInjector during initInjector; it stays null until then, and
     * initView and initData both call it.
     */
    @Inject
    CitySelectPresenter citySelectPresenter;
    private LayoutTop layoutTop;
    CitySelectComponent citySelectComponent;
    /**
     * Each list gets one TagFlowLayout header in initView; class ids 1 to 3 select those headers
     * through getTagFlowLayout.
     */
    private ListView mListview1, mListview2, mListview3;
    /**
     * The presenter fills id_flowlayoutHistor through setHistorCity, and refreshUi fills
     * id_flowlayout.
     */
    private TagFlowLayout id_flowlayoutHistor, id_flowlayout;
    private TagFlowLayout tagFlowLayout1, tagFlowLayout2, tagFlowLayout3;
    /**
     * The message code that makes handler call initJsonData.
     */
    private final int ADDCITY = 17;

    @Override
    public void refreshUi(final ArrayList<HotCityBean> hotCityBeans) {
        ArrayList<String> list = new ArrayList<>();
        for (HotCityBean be : hotCityBeans) {
            list.add(be.getCity());
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        id_flowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                LinearLayout tv = (LinearLayout) mInflater.inflate(R.layout.location_histor,
                        parent, false);
                ImageView view = (ImageView) tv.findViewById(R.id.img_location);
                TextView tv_text = (TextView) tv.findViewById(R.id.tv_text);
                tv_text.setText(o);
                return tv;
            }
        });
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                citySelectPresenter.Refresh(hotCityBeans.get(position).getProvince(), hotCityBeans.get(position).getCity());
                return true;
            }
        });
    }

    /**
     * classId 分类Id 用于选择tagflowlayout进行tag选择
     *
     * @param classId
     * @return
     */
    @Override
    public TagFlowLayout getTagFlowLayout(int classId) {
        TagFlowLayout layout;
        switch (classId) {
            case 1:
                layout = tagFlowLayout1;
                break;
            case 2:
                layout = tagFlowLayout2;
                break;
            case 3:
                layout = tagFlowLayout3;
                break;
            default:
                layout = tagFlowLayout1;
                break;
        }
        return layout;
    }


    @Override
    protected void initIntentData() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_selectcity;
    }

    @Override
    public void initInjector() {

        // Built from the application component plus the activity and city modules; inject then
        // sets citySelectPresenter.
        citySelectComponent = DaggerCitySelectComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .citySelectModule(new CitySelectModule())
                .build();
        citySelectComponent.inject(this);
    }

    /**
     * Created with no explicit looper, so it uses the looper of the thread that builds the
     * activity. A message sent from initData is handled only after that callback returns.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADDCITY:
                    citySelectPresenter.initJsonData();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Attached before any other presenter call in this method.
        citySelectPresenter.attachView(this);
        mListview1 = ((ListView) findViewById(R.id.listview1));
        mListview2 = ((ListView) findViewById(R.id.listview2));
        mListview3 = ((ListView) findViewById(R.id.listview3));
        // Each list starts with an empty adapter, so only its header shows until items are added.
        mListview1.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, new ArrayList()));
        mListview2.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, new ArrayList()));
        mListview3.setAdapter(new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, new ArrayList()));
        layoutTop = ((LayoutTop) findViewById(R.id.layout_top));
        layoutTop.setLeftOnClickListener(new LayoutTop.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                CitySelectActivity.this.onBack();
            }
        });
        layoutTop.setRightEnable(false);
        id_flowlayoutHistor = ((TagFlowLayout) findViewById(R.id.id_flowlayoutHistor));
        id_flowlayout = ((TagFlowLayout) findViewById(R.id.id_flowlayout));
        // Fills the history tags from what is already stored; a later location fix calls this
        // again.
        citySelectPresenter.setHistorCity(id_flowlayoutHistor);

        // Created in code and added as list headers, so each scrolls with its list rather than
        // staying fixed above it.
        tagFlowLayout1 = new TagFlowLayout(this);
        tagFlowLayout2 = new TagFlowLayout(this);
        tagFlowLayout3 = new TagFlowLayout(this);
        mListview1.addHeaderView(tagFlowLayout1);
        mListview2.addHeaderView(tagFlowLayout2);
        mListview3.addHeaderView(tagFlowLayout3);

        // At most one tag can be selected in each header layout.
        tagFlowLayout1.setMaxSelectCount(1);
        tagFlowLayout2.setMaxSelectCount(1);
        tagFlowLayout3.setMaxSelectCount(1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        citySelectPresenter.protectHotCity();
        // The loading indicator covers only the synchronous steps up to hideLoading; the location
        // result and the ADDCITY work both arrive after it is hidden.
        showLoading("加载中...");
        initBaiduMap();
        String citiName = SettingPrefUtil.getCurrentPosareaPosition(this);
        // The same empty check that onBack uses to decide between exiting the app and finishing.
        if (TextUtils.isEmpty(citiName)) {
            layoutTop.setTitle("当前未选择城市");
        } else {
            layoutTop.setTitle("当前城市-" + citiName);
        }
        hideLoading();
        handler.sendEmptyMessage(ADDCITY);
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
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only while a view is still attached to the presenter.
        if (citySelectPresenter.isViewAttached()) {
            citySelectPresenter.unSebscribersAll();
        }
    }

    private AMapLocationClient locationClient = null;
    /**
     * An error code of 0 counts as success: the district goes to setPosareaPosition, the city to
     * setSeekPosition, and the history tags are rebuilt. On failure it shows a toast, logs the
     * code and detail when a location object exists, and clears both stored values to empty.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            if (bdLocation != null && bdLocation.getErrorCode() == 0) {
                SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), bdLocation.getDistrict());
                SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), bdLocation.getCity());
                citySelectPresenter.setHistorCity(id_flowlayoutHistor);
            } else {
                ToastUtil.toast("定位失败");
                if (bdLocation != null) {
                    LogUtil.d(bdLocation.getErrorCode() + bdLocation.getLocationDetail());
                }
                SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), "");
                SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), "");

            }
        }
    };

    /**
     * 初始化高德定位
     */
    @Override
    public void initBaiduMap() {
        locationClient = new AMapLocationClient(BaseApplication.getContext());
        locationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(true);
        locationClient.setLocationOption(mLocationOption);



        locationClient.startLocation();
        // Read right after startLocation, so this may be null or stale. A null here is left to
        // the listener, which handles the pending fix when it arrives.
        AMapLocation bdLocation=locationClient.getLastKnownLocation();
        // Same success and failure handling as mLocationListener, except a null cached fix shows
        // no toast and leaves stored values unchanged. When both the cached fix and the listener
        // succeed, the preferences are written twice.
        if (bdLocation != null && bdLocation.getErrorCode() == 0) {
            SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), bdLocation.getDistrict());
            SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), bdLocation.getCity());
            citySelectPresenter.setHistorCity(id_flowlayoutHistor);
        } else if (bdLocation != null) {
            ToastUtil.toast("定位失败");
            SettingPrefUtil.setPosareaPosition(BaseApplication.getContext(), "");
            SettingPrefUtil.setSeekPosition(BaseApplication.getContext(), "");
        }
    }


    @Override
    public void onBackPressed() {
        // The default back handling runs first; onBack then chooses between exiting the app and
        // finishing.
        super.onBackPressed();
        onBack();
    }

    /**
     * Shared by the title bar's left button and the back key. An empty stored position calls
     * AppManager.AppExit; otherwise only this activity finishes.
     */
    private void onBack() {
        String citiName = SettingPrefUtil.getCurrentPosareaPosition(this);
        if (TextUtils.isEmpty(citiName)) {
            AppManager.getAppManager().AppExit(this);
        } else {
            finish();
        }
    }

}
