/*
 * Drives a three-level province, city and area picker plus a history row and a hot-city list for
 * the address screen. initJsonData parses the bundled province.json into options1Items and calls
 * Refresh, which fills tag layout 1; each level's click handler then fills the next level through
 * Refresh2 and Refresh3. The fields nameBig, name and nameSmaal carry the selection between the
 * levels. Picking an area, or a history tag, saves the choice to SettingPrefUtil, moves it to the
 * front of the stored history and calls finish.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.bean.HotCityBean;
import com.nornevel.meterial.homemodule.bean.event.HomePositionEvent;
import com.nornevel.meterial.homemodule.ui.HomeModulePresenter;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.JsonBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.GetJsonDataUtil;
import com.nornevel.meterial.publiclibrary.utils.SettingPrefUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import rx.Subscriber;

/**
 * Holds per-screen selection state, so one instance should serve one picker screen.
 */
public class CitySelectPresenter extends HomeModulePresenter<CitySelectView> {


    /**
     * Area chosen at level 3; cleared whenever a higher level changes.
     */
    private String nameSmaal;
    /**
     * City chosen at level 2; this, not nameBig, is what Refresh3 saves as the current position.
     */
    private String name;
    /**
     * Province last clicked at level 1.
     */
    private String nameBig;

    /**
     * Last highlighted tag at level 1, reset to black on the next click there.
     */
    private TextView lastTestView1 = null;
    /**
     * Same as lastTestView1, for level 2.
     */
    private TextView lastTestView2 = null;

    /**
     * Province tree that Refresh and getProvince index into; replaced wholesale by initJsonData.
     */
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    private LayoutInflater mInflater;

    @Inject
    public CitySelectPresenter(Context context, UserStorage userStorage, RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);
        // The inflater comes from the application context, not the injected one.
        mInflater = LayoutInflater.from(BaseApplication.getContext());
    }


    /**
     * Asks the home API for hot cities and passes them to the view only when the list is
     * non-empty; an empty or null result and any error leave the view unchanged.
     */
    public void protectHotCity() {
        Subscriber subscriber = getSubscriber(new SubscriberOnNextListener<ArrayList<HotCityBean>>() {
            @Override
            public void onNext(ArrayList<HotCityBean> listBeen) {
                if (listBeen == null || listBeen.size() <= 0) {
                } else {
                    getMvpView().refreshUi(listBeen);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false);
        mHomeApi.getHotCity(subscriber);

    }

    /**
     * Shows stored history as tags; a null layout makes this a no-op. Stored entries have the form
     * "province_area".
     */
    public void setHistorCity(TagFlowLayout id_flowlayoutHistor) {
        if (id_flowlayoutHistor != null) {
            final ArrayList<String> list = SettingPrefUtil.getSelectCityData(context);
            final ArrayList<String> listOthre = new ArrayList<>();
            // listOthre is the displayed list, and list keeps the raw stored entries that the
            // click handler splits.
            listOthre.addAll(chageData(list));
            id_flowlayoutHistor.setAdapter(new TagAdapter<String>(listOthre) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    LinearLayout tv = (LinearLayout) mInflater.inflate(R.layout.location_histor, parent, false);
                    TextView tv_text = (TextView) tv.findViewById(R.id.tv_text);
                    ImageView img_location = (ImageView) tv.findViewById(R.id.img_location);
                    tv_text.setText(o);
                    // Only the first tag, the located or placeholder entry, shows the location
                    // icon.
                    if (position == 0) {
                        img_location.setVisibility(View.VISIBLE);
                    } else {
                        img_location.setVisibility(View.GONE);
                    }
                    return tv;
                }
            });
            id_flowlayoutHistor.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (position == 0) {
                        // The placeholder appears when no area has been stored, so the view is
                        // asked to start map location instead.
                        if (listOthre.get(position).equals("重新定位")) {
                            getMvpView().initBaiduMap();
                        } else {
                            // Reuses the stored province and area as the current position and
                            // moves that pair to the front of history.
                            String nameSmaal = SettingPrefUtil.getPosareaPosition(context);
                            String nameBig = SettingPrefUtil.getSeekPosition(context);
                            SettingPrefUtil.setCurrentPosition(context, nameBig);
                            SettingPrefUtil.setCurrentPosareaPosition(context, nameSmaal);
                            chageData(nameBig + "_" + nameSmaal, list);

                            finish();
                        }
                    } else {
                        // Display index and stored index line up for positions above 0, because
                        // chageData(list) drops stored item 0 and inserts a new item 0. For
                        // example, stored [A_x, B_y, C_z] is displayed as [head, y, z], and
                        // clicking position 2 reads "C_z".
                        String[] name = list.get(position).split("_");
                        String nameBig = name[0];
                        String nameSmaal = name[1];
                        SettingPrefUtil.setCurrentPosition(context, nameBig);
                        SettingPrefUtil.setCurrentPosareaPosition(context, nameSmaal);
                        chageData(nameBig + "_" + nameSmaal, list);
                        finish();
                    }
                    return true;
                }
            });
        }
    }

    private ArrayList getbig_smaalCity(ArrayList<String> list, int type) {
        ArrayList<String> listOthre = new ArrayList<>();
        for (String text : list) {
            listOthre.add(text.split("_")[1]);
        }
        return listOthre;
    }


    /**
     * Moves data to the front of the history and saves it. Only the first equal entry is removed,
     * and the break stops the loop right after the removal, so the iterator is never advanced past
     * it. For example, [A_x, B_y] with B_y becomes [B_y, A_x]. The passed list itself is changed.
     */
    private void chageData(String data, ArrayList<String> list) {
        //-----------------去掉重复数据
        for (String text : list) {
            if (text.equals(data)) {
                list.remove(text);
                break;
            }
        }
        list.add(0, data);
        SettingPrefUtil.setSelectCityData(context, list);
    }

    /**
     * Builds the display list: it keeps the part after "_" of each entry, drops the first one, and
     * puts the stored area, or the placeholder if none is stored, at the head. Each entry must
     * contain "_", or the [1] index throws.
     */
    private ArrayList chageData(ArrayList<String> list) {
        ArrayList<String> listOthre = new ArrayList<>();
        for (String text : list) {
            listOthre.add(text.split("_")[1]);
        }
        if (listOthre.size() > 0) {
            listOthre.remove(0);
        }


        //----------------增加重新定位
        String nameSmaal = SettingPrefUtil.getPosareaPosition(context);
        SettingPrefUtil.getSeekPosition(context);

        if (TextUtils.isEmpty(nameSmaal)) {
            listOthre.add(0, "重新定位");
        } else {
            listOthre.add(0, nameSmaal);
        }
        return listOthre;
    }


    /**
     * Binds the provinces to tag layout 1 and, if Province matches a name, preselects it and fills
     * level 2 for city. Province must be non-null, since getProvince calls equals on it.
     */
    public void Refresh(String Province, String city) {

        TagAdapter<JsonBean> adapter = new TagAdapter<JsonBean>(options1Items) {
            @Override
            public View getView(FlowLayout parent, int position, JsonBean o) {
                RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.item_cityname, parent, false);
                View line = tv.findViewById(R.id.line1);
                tv.setBackgroundResource(R.drawable.select_gray80);
                line.setVisibility(View.GONE);
                TextView tv_tag = (TextView) tv.findViewById(R.id.tv_tag);
                tv_tag.setText(o.getName());
                return tv;
            }
        };
        getMvpView().getTagFlowLayout(1).setAdapter(adapter);

        int position = getProvince(Province);
        if (position != -1) {
            adapter.setSelectedList(position);
            // Level 3 is cleared first, so Refresh2 can then fill it when city also matches.
            Refresh3(new ArrayList<String>());
            Refresh2(city, (ArrayList) options1Items.get(position).getCityList());
        }


        getMvpView().getTagFlowLayout(1).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // A new province invalidates the city and area picked under the old one.
                nameBig = options1Items.get(position).getName();
                name = "";
                nameSmaal="";
                if (lastTestView1 != null) {
                    lastTestView1.setTextColor(context.getResources().getColor(R.color.black));
                }
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                tv_tag.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                lastTestView1 = tv_tag;
                // Passing "" for the city means nothing is preselected at level 2, unless a city
                // has an empty name.
                Refresh2("", (ArrayList) options1Items.get(position).getCityList());
                Refresh3(new ArrayList<String>());
                return true;
            }
        });

    }


    /**
     * Binds the cities of one province to tag layout 2. On a match for city it records that city
     * and loads its areas into level 3.
     */
    void Refresh2(String city, final ArrayList<JsonBean.CityBean> list) {
        TagAdapter<JsonBean.CityBean> adapter = new TagAdapter<JsonBean.CityBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, JsonBean.CityBean o) {
                RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.item_cityname, parent, false);
                tv.setBackgroundResource(R.drawable.select_gray50);
                TextView tv_tag = (TextView) tv.findViewById(R.id.tv_tag);
                tv_tag.setText(o.getName());
                return tv;
            }
        };
        getMvpView().getTagFlowLayout(2).setAdapter(adapter);
        int position = getCity(city, list);
        if (position != -1) {
            adapter.setSelectedList(position);
            name = city;
            nameSmaal = "";
            Refresh3((ArrayList) list.get(position).getArea());
        }
        getMvpView().getTagFlowLayout(2).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Choosing a city clears the area and refills level 3 with that city's areas.
                name = list.get(position).getName();
                nameSmaal="";
                if (lastTestView2 != null) {
                    lastTestView2.setTextColor(context.getResources().getColor(R.color.black));
                }
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                lastTestView2 = tv_tag;
                tv_tag.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                Refresh3((ArrayList) list.get(position).getArea());
                return true;
            }
        });
    }


    /**
     * Binds area names to tag layout 3; clicking one completes the selection.
     */
    void Refresh3(final ArrayList<String> list) {

        getMvpView().getTagFlowLayout(3).setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                RelativeLayout tv = (RelativeLayout) mInflater.inflate(R.layout.item_cityname, parent, false);
                TextView tv_tag = (TextView) tv.findViewById(R.id.tv_tag);
                tv.setBackgroundResource(R.drawable.select_gray20);
                tv_tag.setText(o);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return tv;
            }
        });
        getMvpView().getTagFlowLayout(3).setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                nameSmaal = list.get(position);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                tv_tag.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                // Saves the city and area as the current position, then records "city_area" at the
                // front of history before closing the screen.
                SettingPrefUtil.setCurrentPosition(context, name);
                SettingPrefUtil.setCurrentPosareaPosition(context, nameSmaal);
                ArrayList<String> list_histor = SettingPrefUtil.getSelectCityData(context);
                ToastUtil.toast(name+nameSmaal);
                chageData(name + "_" + nameSmaal, list_histor);
                finish();
                return true;
            }
        });
    }

    /**
     * Reads province.json from the app context, replaces options1Items and redraws level 1.
     * Because "" is passed, no province is preselected unless one has an empty name.
     */
    public void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");
        ArrayList<JsonBean> list = parseData(JsonData);
        options1Items = list;

        Refresh("", "");
    }

    /**
     * Each array element is re-serialised and mapped to JsonBean by Gson. Any exception is caught,
     * and the entries parsed before it are returned, so malformed input yields a short or empty
     * list rather than a throw. A non-object element makes optJSONObject return null, and the call
     * on it throws, which ends the loop early.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Posts HomePositionEvent before asking the view to close, so subscribers learn of the new
     * position while the screen is still open.
     */
    private void finish() {
        EventBus.getDefault().post(new HomePositionEvent());
        getMvpView().activityFinish();

    }


    /**
     * Returns the index of the first province whose name equals Province, or -1 when there is no
     * match or options1Items is null or empty.
     */
    private int getProvince(String Province) {

        int p = -1;
        if (options1Items == null || options1Items.size() == 0) {
            return p;
        }
        for (int i = 0; i < options1Items.size(); i++) {
            if (Province.equals(options1Items.get(i).getName())) {
                p = i;
                break;
            }
        }
        return p;
    }

    /**
     * Returns the index of the first city in list whose name equals city, or -1 when there is no
     * match or the list is null or empty; city must be non-null.
     */
    private int getCity(String city, ArrayList<JsonBean.CityBean> list) {
        int p = -1;
        if (list == null || list.size() == 0) {
            return p;
        }

        for (int i = 0; i < list.size(); i++) {
            if (city.equals(list.get(i).getName())) {
                p = i;
                break;
            }
        }
        return p;
    }
}
