/*
 * View contract a presenter uses to pass home data and a status flag.
 */
package com.nornevel.meterial.ui.main;

import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface MainRootView extends MvpView {
    void setHomeFragmentStatus(HomeBean data, boolean status);
}
