/*
 * Contract the presenter drives: it hands over popup content for click wiring, shows the popup and
 * dim background, pushes the auth state, and fetches the photo helper.
 */
package com.nornevel.meterial.minemoudle.ui.companyident;

import android.view.View;

import com.nornevel.meterial.minemoudle.bean.AuthBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

public interface CompanyIdentView extends MvpView {
    void initBottomPopwindow(View contentView);
    void showBottomPopwindow(PopWindowUtils buttomPopwindow);
    void showBg(boolean b);
    void setState(AuthBean authBean);
    TakePhoto getTakePhoto();
}
