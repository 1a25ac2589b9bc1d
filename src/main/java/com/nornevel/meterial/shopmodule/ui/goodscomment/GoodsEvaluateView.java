/*
 * Lists what the evaluation presenter needs from its screen: the TakePhoto instance, popup setup
 * and display, background toggling, and the index and position it reads after a successful submit.
 */
package com.nornevel.meterial.shopmodule.ui.goodscomment;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

public interface GoodsEvaluateView  extends MvpView{
    TakePhoto getTakePhoto();

    void initBottomPopwindow(View contentView);

    void showBottomPopwindow(PopWindowUtils mHeadImgPopupWindow);

    void showBg(boolean show);

    int getPosition();

    int getIndex();
}
