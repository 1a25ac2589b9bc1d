/*
 * Builds a full-screen pop-up of three linked wheels from the Builder's settings and the province
 * list in province.json. The constructor reads the data and fills the province wheel. It then
 * fills the city and district wheels for the chosen defaults. After that, onChanged keeps each
 * lower wheel in step with the wheel above it. shownCities and shownDistricts always hold exactly
 * what their wheels show, so a wheel's current index reads a name straight from them on confirm.
 * show() needs the Context to be an Activity.
 */
package com.nornevel.meterial.minemoudle.widget.citypickerview.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel.OnWheelChangedListener;
import com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel.WheelView;
import com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.nornevel.meterial.publiclibrary.bean.JsonBean;
import com.nornevel.meterial.publiclibrary.utils.GetJsonDataUtil;

import java.util.List;

/**
 * A pop-up of three wheels, province, city and district, read from the app's
 * assets/province.json ([{"name", "city": [{"name", "area": [...]}]}]). Confirming hands the
 * three names to the OnCityItemClickListener; cancelling, or a tap beside the wheels, calls its
 * onCancel. Either way the pop-up closes and its dismiss listener runs.
 */
public class CityPicker implements CanShow, OnWheelChangedListener {

    public interface OnCityItemClickListener {
        /**
         * citySelected: province, city, district.
         */
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Context context;
    private final Builder builder;
    private final PopupWindow popwindow;
    private final WheelView mViewProvince;
    private final WheelView mViewCity;
    private final WheelView mViewDistrict;
    /**
     * data and provinces share indices: provinces[i] is the name of data[i].
     */
    private JsonBean[] data;
    private String[] provinces;
    private String[] shownCities = new String[0];
    private String[] shownDistricts = new String[0];
    /**
     * Set after build; while it is null, confirm and cancel only close the pop-up.
     */
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        View popview = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        popview.setBackgroundColor(builder.backgroundPop);
        ((TextView) popview.findViewById(R.id.tv_title)).setTextColor(Color.parseColor(builder.titleTextColor));
        TextView tvCancel = (TextView) popview.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        mViewProvince = (WheelView) popview.findViewById(R.id.id_province);
        mViewCity = (WheelView) popview.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) popview.findViewById(R.id.id_district);

        // The pop-up fills the screen, so the dimmed area around the wheels is popview itself.
        popwindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the back key closes the pop-up; that path runs only the dismiss listener
        // and not onCancel.
        popwindow.setFocusable(true);
        popwindow.setOnDismissListener(builder.onDismissListener);

        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() runs the Builder's dismiss listener before onCancel or onSelected is
                // called.
                hide();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        tvCancel.setOnClickListener(cancel);
        // Taps on the dimmed area around the panel land on popview and count as a cancel.
        popview.setOnClickListener(cancel);
        // A clickable title bar consumes its own taps, so they do not fall through to popview's
        // cancel.
        popview.findViewById(R.id.rl_title).setClickable(true);
        popview.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (listener != null) {
                    // item() gives an empty name when the province has no cities or the city has
                    // no districts.
                    listener.onSelected(provinces[mViewProvince.getCurrentItem()],
                            item(shownCities, mViewCity), item(shownDistricts, mViewDistrict));
                }
            }
        });

        // Order matters: the data must exist before any adapter is built, and each wheel's items
        // must exist before its default is picked.
        readData();
        mViewProvince.setVisibleItems(builder.visibleItems);
        mViewCity.setVisibleItems(builder.visibleItems);
        mViewDistrict.setVisibleItems(builder.visibleItems);
        mViewProvince.setCyclic(builder.isProvinceCyclic);
        mViewCity.setCyclic(builder.isCityCyclic);
        mViewDistrict.setCyclic(builder.isDistrictCyclic);
        mViewProvince.setViewAdapter(adapter(provinces));
        // No changing listener is attached yet, so this move refreshes nothing and updateCities is
        // called by hand.
        mViewProvince.setCurrentItem(indexOf(provinces, builder.defaultProvinceName));
        updateCities();
        // updateCities reset the city wheel to its first city, so the default city can only be
        // chosen now, with its districts read after it.
        mViewCity.setCurrentItem(indexOf(shownCities, builder.defaultCityName));
        updateDistricts();
        mViewDistrict.setCurrentItem(indexOf(shownDistricts, builder.defaultDistrict));
        // Listeners are added last so the setup above causes no extra refresh; the district wheel
        // needs no listener because it is read only on confirm.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
    }

    private void readData() {
        // Parses the whole asset once per picker; the wheels index into this array directly.
        data = new Gson().fromJson(new GetJsonDataUtil().getJson(context, "province.json"), JsonBean[].class);
        provinces = new String[data.length];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = data[i].getName();
        }
    }

    private ArrayWheelAdapter<String> adapter(String[] items) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, items);
        adapter.setTextColor(builder.textColor);
        adapter.setTextSize(builder.textSize);
        adapter.setPadding(builder.padding);
        return adapter;
    }

    /**
     * Returns 0 when nothing matches, so a default city that is not in the chosen province picks
     * that province's first city.
     */
    private static int indexOf(String[] items, String name) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static String item(String[] items, WheelView wheel) {
        // An empty array gives an empty name instead of an index error.
        return items.length == 0 ? "" : items[wheel.getCurrentItem()];
    }

    /**
     * The city wheel shows the current province's cities from the first on, then the districts
     * follow.
     */
    private void updateCities() {
        // The province adapter is built from the same array, so the wheel's index always fits
        // data.
        List<JsonBean.CityBean> cityList = data[mViewProvince.getCurrentItem()].getCityList();
        shownCities = new String[cityList.size()];
        for (int i = 0; i < shownCities.length; i++) {
            shownCities[i] = cityList.get(i).getName();
        }
        // setViewAdapter moves the city wheel to index 0 without telling any listener, so the
        // districts are refreshed here directly.
        mViewCity.setViewAdapter(adapter(shownCities));
        updateDistricts();
    }

    private void updateDistricts() {
        List<JsonBean.CityBean> cityList = data[mViewProvince.getCurrentItem()].getCityList();
        // A province with no cities gives no districts; otherwise the current city's area list is
        // copied into an array.
        shownDistricts = cityList.isEmpty() ? new String[0]
                : cityList.get(mViewCity.getCurrentItem()).getArea().toArray(new String[0]);
        mViewDistrict.setViewAdapter(adapter(shownDistricts));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Compared by identity, since only these two wheels carry this listener.
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateDistricts();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!isShow()) {
            // The cast requires an Activity context; calling show() while the pop-up is already
            // open does nothing.
            popwindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        if (isShow()) {
            // dismiss also runs the Builder's dismiss listener.
            popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return popwindow.isShowing();
    }

    /**
     * 2 shows the province and city wheels only, anything else all three.
     */
    @Override
    public void setType(int type) {
        // The hidden district wheel still follows the city, so onSelected still receives three
        // names.
        mViewDistrict.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: 18 sp text, 5 visible rows, 5 dp padding, all wheels cyclic, and a translucent
         * black backdrop.
         */
        private int textSize = 18;
        private int textColor = 0xFF585858;
        /**
         * These colour strings go through Color.parseColor, so they must be in a form it accepts,
         * such as #RRGGBB.
         */
        private String titleTextColor = "#000000";
        private String cancelTextColor = "#999999";
        private int backgroundPop = 0xa0000000;
        /**
         * Each name is matched exactly against the JSON names; a name with no match leaves the
         * first entry selected.
         */
        private String defaultProvinceName = "";
        private String defaultCityName = "";
        private String defaultDistrict = "";
        private boolean isProvinceCyclic = true;
        private boolean isCityCyclic = true;
        private boolean isDistrictCyclic = true;
        private int visibleItems = 5;
        private int padding = 5;
        private PopupWindow.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        /**
         * The colour around the wheels, over the screen.
         */
        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder province(String province) {
            this.defaultProvinceName = province;
            return this;
        }

        public Builder city(String city) {
            this.defaultCityName = city;
            return this;
        }

        public Builder district(String district) {
            this.defaultDistrict = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.isProvinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.isCityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.isDistrictCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItems = count;
            return this;
        }

        /**
         * Space above and below each item, in dp.
         */
        public Builder itemPadding(int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Runs whenever the pop-up closes.
         */
        public Builder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Inflates the layout, reads the JSON and fills the wheels at once, so build on the UI
         * thread, with an Activity context if show() will be called.
         */
        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
