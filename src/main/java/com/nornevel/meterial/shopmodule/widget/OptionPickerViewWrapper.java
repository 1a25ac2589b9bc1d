/*
 * Loads a three-level province, city and area list from the asset file province.json and shows it
 * in an options picker that remembers the last confirmed choice. initJsonData parses the JSON into
 * JsonBean objects and builds three parallel lists indexed by province, then city, then area, and
 * ends by posting MSG_LOAD_SUCCESS to mHandler, which sets isLoaded. showPicker refuses to open
 * until isLoaded is true. It builds the picker on its first call and on later calls reopens it at
 * the last confirmed indices. Confirming stores the indices and the three names, passes the joined
 * text to the OnCheckListener and writes it into the layout's data view, while recycler clears
 * messages still queued on the handler.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.bean.JsonBean;
import com.nornevel.meterial.publiclibrary.utils.GetJsonDataUtil;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.shopmodule.R;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class OptionPickerViewWrapper {

    /**
     * Message codes read by mHandler: MSG_LOAD_DATA starts the parsing thread, MSG_LOAD_SUCCESS
     * marks the data ready and MSG_LOAD_FAILED shows a toast.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    private Context mContext;
    private OptionsPickerView pvCustomOptions;

    /**
     * Indices of the last confirmed province, city and area; showPicker applies them again when it
     * reopens a picker that already exists.
     */
    private int checkOptions1 = 0;
    private int checkOptions2 = 0;
    private int checkOptions3 = 0;

    /**
     * Names of the last confirmed province, city and area; when they are set through the setters
     * before the picker is first built, initCustomOptionPicker looks up their indices and
     * preselects them.
     */
    private String mPName;
    private String mCName;
    private String mRName;
    /**
     * Background thread that runs initJsonData; the MSG_LOAD_DATA branch creates it at most once
     * for each wrapper.
     */
    private Thread thread;

    public OptionPickerViewWrapper(Context context) {
        mContext = context;
    }

    public String getPName() {
        return mPName;
    }

    public void setPName(String PName) {
        this.mPName = PName;
    }

    public String getCName() {
        return mCName;
    }

    public void setCName(String CName) {
        this.mCName = CName;
    }

    public String getRName() {
        return mRName;
    }

    public void setRName(String RName) {
        this.mRName = RName;
    }

    /**
     * Parallel lists: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the area names of city c, so the picker's index lookups
     * need matching lengths at every level.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private TextView mTvAddress, mTvData;
    /**
     * 初始化地址数据
     */
    public void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For example, a province with city A (areas x, y) and city B (no areas) yields CityList
        // [A, B] and Province_AreaList [[x, y], [""]].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // options1Items is replaced but options2Items and options3Items are appended to, so the
        // three lists stay aligned only when this runs once per wrapper; the success message is
        // posted so that isLoaded changes on the handler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    private boolean isLoaded = false;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * this wrapper, so handleMessage runs on that thread and not on the parsing thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    ToastUtil.toast("数据解析失败");
                    break;
            }
        }
    };

    /**
     * Turns the JSON array text into JsonBean objects one element at a time with Gson; on any
     * exception it logs, posts MSG_LOAD_FAILED and returns the elements parsed so far, which may
     * be none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // A non-object element makes optJSONObject return null, and the exception that
                // follows ends the loop through the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    public void showPicker() {
        if (isLoaded) {
            if (pvCustomOptions == null) {
                initCustomOptionPicker();
            } else {
                // Reopening restores the last confirmed indices, while the first build restores
                // the selection from the stored names through initState.
                pvCustomOptions.setSelectOptions(checkOptions1, checkOptions2, checkOptions3);
                pvCustomOptions.show();
            }
        } else {
            ToastUtil.toast("数据暂未解析成功，请等待");
        }
    }

    private OnCheckListener mOnCheckListener;//用来检验用户是否点击确定验证器

    private void initCustomOptionPicker() {
        // 条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                StringBuilder tx = new StringBuilder();
                // For example, indices (0, 2, 1) join the first province's text, that province's
                // third city and that city's second area into one string with no separator.
                tx.append(options1Items.get(options1).getPickerViewText())
                        .append(options2Items.get(options1).get(options2))
                        .append(options3Items.get(options1).get(options2).get(options3));

                checkOptions1 = options1;
                checkOptions2 = options2;
                checkOptions3 = options3;

                mPName = options1Items.get(options1).getPickerViewText();
                mCName = options2Items.get(options1).get(options2);
                mRName = options3Items.get(options1).get(options2).get(options3);

                if (mOnCheckListener != null) {
                    mOnCheckListener.onCheck(tx.toString());
                }

                // mTvData is assigned in customLayout while the picker is built, so it is set
                // before any selection callback can run.
                mTvData.setText(tx.toString());
            }
        }).setLayoutRes(R.layout.layout_popwindow_address, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_submit);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                mTvData = v.findViewById(R.id.tv_data);

                if (!TextUtils.isEmpty(mPName)) {
                    mTvData.setText(mPName + mCName + mRName);
                }

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel positions to onOptionsSelect, so
                        // only the submit button changes the stored selection, and cancel just
                        // closes the picker.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(false)
                .build();

        // The data must be set before initState calls setSelectOptions, because the indices it
        // picks refer to these lists.
        pvCustomOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
        if (!TextUtils.isEmpty(mPName)) {
            initState(mPName, mCName, mRName);
        }
        pvCustomOptions.show();
    }

    /**
     * Finds each name by linear search inside the already chosen parent and keeps 0 when a name is
     * not found; for example, an unknown city under province 3 selects city 0 of province 3, and
     * then the area is searched within that city.
     */
    public void initState(String pname, String cname, String rname) {
        int pi = 0;
        int ci = 0;
        int ri = 0;

        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getPickerViewText().equals(pname)) {
                pi = i;
                break;
            }
        }
        for (int j = 0; j < options2Items.get(pi).size(); j++) {
            if (options2Items.get(pi).get(j).equals(cname)) {
                ci = j;
                break;
            }
        }
        for (int j = 0; j < options3Items.get(pi).get(ci).size(); j++) {
            if (options3Items.get(pi).get(ci).get(j).equals(rname)) {
                ri = j;
                break;
            }
        }

        pvCustomOptions.setSelectOptions(pi, ci, ri);
    }

    /**
     * Drops every message and callback still queued on mHandler, so a queued toast or isLoaded
     * change does not run after the owner is torn down.
     */
    public void recycler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    /**
     * Receives the joined province, city and area text each time a selection is confirmed.
     */
    public interface OnCheckListener {
        void onCheck(String text);
    }

}
