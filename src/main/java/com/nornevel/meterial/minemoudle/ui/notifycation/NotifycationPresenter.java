/*
 * Connects the notification screen to the user API. It fetches a page of logistics messages, marks
 * ids as read and deletes a message, and it finishes the screen when the title bar's left side is
 * tapped. Fetch results reach the screen through NotifycationView, while read and delete results
 * end here, and delete results become toasts. The right-click and generic click handlers do
 * nothing.
 */
package com.nornevel.meterial.minemoudle.ui.notifycation;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.CountBean;
import com.nornevel.meterial.minemoudle.bean.LogisticsNotifycationBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class NotifycationPresenter extends MineModulePresenter<NotifycationView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener{

    public NotifycationPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient tOkHttpClient, Context context){
        super(requestHelper, userStorage,tOkHttpClient,context);
    }

    @Override
    public void onLeftClick(View v) {
        // Finishing goes through the attached view, so the activity's finish override plays its
        // fade.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * index is a page number and limit the page size. After a failure the view offers to fetch
     * the page again.
     */
    public void GetLogistics(int userid,int index,int limit){
        // Errors are only forwarded to the view, which puts the adapter into its failed-load
        // state; no toast is shown here.
        mUserApi.GetLogistics(userid,index,limit,getSubscriber(new SubscriberOnNextListener<LogisticsNotifycationBean>() {
            @Override
            public void onNext(LogisticsNotifycationBean notifycationBean) {
                getMvpView().setLogistics(notifycationBean);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().loadMoreError();
            }
        },false));
    }

    /**
     * id may hold several comma-separated ids built by the activity. Both the result and any error
     * are ignored.
     */
    public void ReadMessage(int userId,String id,int type){
        mUserApi.ReadMessage(userId,id,type,getSubscriber(new SubscriberOnNextListener<CountBean>() {
            @Override
            public void onNext(CountBean countBean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        },false));
    }

    /**
     * The row has already been removed by the view holder, so these toasts are the only report of
     * the outcome. Success means a count of exactly 1: a count of 0, or an error, shows "删除失败".
     */
    public void DelMessage(int userid,String id,int type){
        mUserApi.DelMessage(userid,id,type,getSubscriber(new SubscriberOnNextListener<CountBean>() {
            @Override
            public void onNext(CountBean countBean) {
                if(countBean.getCount() == 1){
                    ToastUtil.toast("删除成功");
                }else {
                    ToastUtil.toast("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast("删除失败");
            }
        },false));
    }

}
