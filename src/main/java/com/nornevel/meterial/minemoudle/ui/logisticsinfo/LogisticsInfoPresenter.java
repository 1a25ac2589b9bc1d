/*
 * Loads one order's logistics through the user API and hands the result to the attached
 * LogisticsInfoView; it also closes the screen from the title bar's back button. The view must
 * call attachView before OrderLogistics or onLeftClick, since both go through getMvpView().
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.LogisticsInfoBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class LogisticsInfoPresenter extends MineModulePresenter<LogisticsInfoView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener {
    public LogisticsInfoPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Requests the logistics of order sn for userid; a success passes the single returned bean
     * straight to setLogisticsInfo, while a failure is ignored, so the screen keeps its layout
     * defaults.
     */
    public void OrderLogistics(int userid, String sn) {
        mUserApi.OrderLogistics(userid, sn, this.<LogisticsInfoBean>getSubscriber(new SubscriberOnNextListener<LogisticsInfoBean>() {
            @Override
            public void onNext(LogisticsInfoBean logisticsInfoBean) {
                getMvpView().setLogisticsInfo(logisticsInfoBean);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false));
    }

}
