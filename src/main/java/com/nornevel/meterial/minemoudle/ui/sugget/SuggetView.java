package com.nornevel.meterial.minemoudle.ui.sugget;

import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

/**
 * 意见反馈view层
 */

public interface SuggetView extends MvpView {
    /**
     * 初始化底部弹出拍照框
     */
    void initBottomPopwindow(View contentView);

    /**
     * 显示底部弹出拍照框
     */
    void showBottomPopwindow(PopWindowUtils buttomPopwindow);
    /**
     * 显示黑色遮罩背景
     */
    void showBg(boolean b);

    /**
     * 获取TakePhoto对象
     */
    TakePhoto getTakePhoto();
}
