/*
 * Callbacks the presenter uses to drive the screen: wiring and showing the photo popup, toggling
 * the overlay, supplying the TakePhoto instance and rendering the fetched status.
 */
package com.nornevel.meterial.minemoudle.ui.userident;

import android.view.View;

import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

public interface UserIdentView extends MvpView {
    void initBottomPopwindow(View contentView);

    void showBottomPopwindow(PopWindowUtils buttomPopwindow);

    void showBg(boolean b);

    TakePhoto getTakePhoto();

    void setState(AuthBean authBean);
}
