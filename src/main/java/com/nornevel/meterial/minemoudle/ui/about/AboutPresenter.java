/*
 * Presenter for the About screen: it serves as the top bar's left and right click listener, and on
 * a left (back) click it asks the attached view to finish.
 */
package com.nornevel.meterial.minemoudle.ui.about;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class AboutPresenter extends MineModulePresenter<AboutView>
        implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener {
    public AboutPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        // getMvpView() needs attachView() to have been called first, which AboutActivity does in
        // initView.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }
}
