/*
 * Callback contract through which MinePresenter hands fetched order counts to the mine screen.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

import com.nornevel.meterial.minemoudle.bean.OrderCountBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface MineView extends MvpView {

    void setCountview(OrderCountBean orderCountBean);
}
