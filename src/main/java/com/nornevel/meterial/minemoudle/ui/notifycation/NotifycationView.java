package com.nornevel.meterial.minemoudle.ui.notifycation;

import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface NotifycationView extends MvpView {
    /**
     * Called once per loaded page. The implementation appends to the list rather than replacing
     * it.
     */
    void setLogistics(LogisticsNotifycationBean notifycationBean);

    /** A page failed to load: the list offers to fetch it again. */
    void loadMoreError();
}
