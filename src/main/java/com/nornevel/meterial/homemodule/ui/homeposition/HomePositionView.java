/*
 * Callbacks the city-picker presenter drives: the city list, scroll positions one past the list
 * index, the confirmed city, popup suggestion names, and focus changes for the edit text and the
 * list.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import com.nornevel.meterial.homemodule.bean.HomePositionInfoBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.List;

/**
 * 定位城市界面
 */

public interface HomePositionView extends MvpView{

    void refreshUi(List<HomePositionInfoBean> data);

    void recyclerSeekPosition(int position);

    void determineSeekPosition(HomePositionInfoBean resultBean);

    void refreshPopupwindow(List<String> result);

    void finishPopupwindow();

    void setEidtTextFocusable(boolean isFocusable);

    void setRecyclerViewFocusable(boolean isFocusable);
}
