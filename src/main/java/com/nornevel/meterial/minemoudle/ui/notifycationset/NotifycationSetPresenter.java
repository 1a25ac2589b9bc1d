/*
 * Presenter for the notification settings screen. Its only action is the title bar left click,
 * which tells the attached view to finish. The right click and general click handlers are empty,
 * and the constructor passes its dependencies unchanged to MineModulePresenter.
 */
package com.nornevel.meterial.minemoudle.ui.notifycationset;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class NotifycationSetPresenter extends MineModulePresenter<NotifycationSetView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener {

    public NotifycationSetPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        // Relies on attachView having been called first, because the activity does this in
        // initView right after registering this listener.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

}
