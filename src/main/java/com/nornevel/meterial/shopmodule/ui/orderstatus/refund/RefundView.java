/*
 * Declares what a refund presenter asks of its screen beyond MvpView: reading the entered values,
 * opening the bottom photo sheet and dimming around it, and reaching the TakePhoto instance.
 * Implementations answer each call on demand.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

/**
 * The refund screen as its presenter sees it: the reason text, the photo (Base64, or null when
 * none was taken), the order, the list tab and row it came from, and the photo sheet.
 */
public interface RefundView extends MvpView {
    String getContent();

    int getIndex();

    int getPosition();

    void initBottomPopwindow(View contentView);

    void showBottomPopwindow(PopWindowUtils buttomPopwindow);

    void showBg(boolean visible);

    String getPic();

    String getsn();

    TakePhoto getTakePhoto();
}
