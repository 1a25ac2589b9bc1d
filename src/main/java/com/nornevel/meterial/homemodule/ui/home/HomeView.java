/*
 * Lists what HomePresenter calls on the home tab: screen states, the handed-over data flags that
 * steer waitRefreshUi, load more outcomes, the swipe reset, the message badge and the location
 * dialog.
 */
package com.nornevel.meterial.homemodule.ui.home;

import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.homemodule.bean.HomeProductGoodBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.List;

/**
 * The home tab as HomePresenter drives it.
 */
public interface HomeView extends MvpView {

    void refreshUi(HomeBean data);

    /**
     * The data the main screen handed over (null until then, or when its load failed).
     */
    HomeBean getHomeData();

    /**
     * Whether the main screen has handed over its load of the home data.
     */
    boolean getFirstLoad();

    /**
     * Whether that load finished (false when it failed).
     */
    boolean getIsComplete();

    /**
     * This is called when a load more answer has no products; the presenter then leaves its page
     * counter unchanged.
     */
    void refreshLoadMoreEmpty();

    void refreshLoadMore(List<HomeProductGoodBean> data);

    void refreshLoadMoreError();

    /**
     * This is called first in every home data and load more response.
     */
    void resetSwiper();

    void haveMessage();

    /**
     * Offers to switch to a located place: sheng is its city and city its district.
     */
    void showSeekAddressDialog(String sheng, String city);

    void initBaiduMap();
}
