/*
 * Screen contract the presenter calls: retry reloads the data, and refershUI shows the loaded shop
 * details.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.shopmodule.bean.HomeDetailsBean;

public interface HomeDetailView extends MvpView {
    void retry();

    void refershUI(HomeDetailsBean homeShopDetails);
}
