/*
 * Callbacks FilterPresenter uses to reload after a retry, redraw with fetched filter data, and
 * refresh the list after a reset.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface FilterView extends MvpView {
    void reInitData();

    void refreshUi(FilterBean.DataEntity dataEntity);

    void notifyAdapter();
}
