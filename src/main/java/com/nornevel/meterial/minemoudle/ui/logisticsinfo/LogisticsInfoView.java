/*
 * Callback the logistics presenter uses to hand a loaded order's logistics to the screen.
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface LogisticsInfoView extends MvpView {
    void setLogisticsInfo(LogisticsInfoBean logisticsInfoBean);
}
