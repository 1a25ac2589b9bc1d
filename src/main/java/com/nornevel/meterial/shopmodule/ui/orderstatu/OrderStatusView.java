/*
 * Declares the screen callbacks the presenter needs beyond MvpView: setting up and showing the
 * bottom popup, and opening it with refund reasons.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.widget.PopupWindowsGreay;

import java.util.ArrayList;

public interface OrderStatusView extends MvpView{
    void initBottomPopwindow(View view);
    void showBottomPopwindow(PopupWindowsGreay popupWindowsGreay);
    void openPOPRefun(ArrayList<String> popReason);
}
