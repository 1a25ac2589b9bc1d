/*
 * Screen contract the presenter drives: showing hot cities, handing out tag layouts for levels one
 * to three, and starting map location.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import com.nornevel.meterial.homemodule.bean.HotCityBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public interface CitySelectView extends MvpView {

    public void refreshUi(ArrayList<HotCityBean> listBeen);

    TagFlowLayout getTagFlowLayout(int position);

    void initBaiduMap();
}
