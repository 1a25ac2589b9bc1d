/*
 * Screen contract used by OrderStatusPresenter: it shows and fills the bottom popup and opens the
 * refund-reason list.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.widget.PopupWindowsGreay;

import java.util.ArrayList;

public interface OrderStatusView extends MvpView {

    void showBottomPopwindow(PopupWindowsGreay popupWindowsGreay);

    /**
     * Called from the popup's init with the inflated pop_recycleview content.
     */
    void initBottomPopwindow(View mContentView);

    /**
     * Called only with a non-empty list of reasons.
     */
    void openPOPRefun (ArrayList<String> list);
}
