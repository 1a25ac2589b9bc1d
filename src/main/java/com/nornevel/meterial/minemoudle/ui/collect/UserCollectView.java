/*
 * Screen contract the presenter uses to deliver fetched items, reach the list adapter and show the
 * empty state.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

import com.nornevel.meterial.minemoudle.bean.CollectionBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.ArrayList;

public interface UserCollectView extends MvpView {
    void setCollectBeanData(ArrayList<CollectionBean> collectionBean);
    UserCollectAdapter getUserCollectAdapter();

    void setEmpty();
}
