/*
 * The screen contract DoPayPresenter relies on: it reads order data (sn, total, flag, repair mode)
 * and pushes selection refreshes, popups and signing results back.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.widget.PopwinsowEdpass;

public interface DoPayView extends MvpView {
    void refreshUI(int flag);

    void showRightTopPopwindow(PopwinsowEdpass window);

    void showAlert();

    void showBg(boolean flag);

    /**
     * Returns DoPayPresenter.STARTNEWACTIVITY or FINISH, and drives back-arrow and post-payment
     * navigation.
     */
    int getFlag();

    String getSn();

    int getPosition();

    int getPayLocalRepair();

    String getTotal();

    void getWeiSignId(WeiPaySignBean bean);
}
