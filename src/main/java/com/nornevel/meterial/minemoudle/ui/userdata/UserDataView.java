/*
 * Callbacks the presenter uses to drive the activity: building and showing the two popups, dimming
 * the background, supplying the TakePhoto instance, and applying an uploaded face URL.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

public interface UserDataView extends MvpView {
    void initBottomPopwindow(View contentView);

    void showBottomPopwindow(PopWindowUtils buttomPopwindow);

    void showBg(boolean isshow);

    void showRightTopPopwindow(PopWindowUtils rightTopPopWindow);

    View getPopToPosition();

    /**
     * The activity does not declare this, so it comes from BaseTakePhotoActivity.
     */
    TakePhoto getTakePhoto();

    void updateUserFaceUrl(String pic);
}
