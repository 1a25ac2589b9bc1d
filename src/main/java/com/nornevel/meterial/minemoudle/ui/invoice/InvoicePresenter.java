/*
 * Sends the invoice screen's server requests through the inherited mUserApi and hands the results
 * back to the attached InvoiceView. Each call wraps a SubscriberOnNextListener in getSubscriber.
 * The list load passes true as the second argument and the other calls pass false. List results go
 * to setUserInvoiceBean, confirmed deletes go to delUserInvoice, a detail result opens the edit
 * screen, and a successful default change closes the screen. As the top bar's listener, it
 * finishes the screen on a left click.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.chenenyu.router.Router;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class InvoicePresenter extends MineModulePresenter<InvoiceView> implements
        LayoutTop.OnLeftClickListener,
        LayoutTop.OnRightClickListener,
        View.OnClickListener {

    /**
     * Kept to read the login state placed in the bundle that opens the edit screen.
     */
    private UserStorage userStorage;
    private int index = 0;
    private int limit = 10;
    private int type = 1;

    public InvoicePresenter(RequestHelper requestHelper, UserStorage userStorage
            , OkHttpClient okHttpClient, Context mContext) {
        super(requestHelper, userStorage, okHttpClient, mContext);
        this.userStorage = userStorage;
    }

    @Override
    public void onLeftClick(View v) {
        // Back on the top bar closes the screen through the attached view.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The fetched list is passed unchanged to the view, which appends it. A failed request changes
     * nothing here.
     */
    public void getUserInvoice(int userid, int index, int type, int limit) {
        mUserApi.getUserInvoice(userid, index, type, limit, getSubscriber(
                new SubscriberOnNextListener<ArrayList<UserInvoiceBean>>() {
                    @Override
                    public void onNext(ArrayList<UserInvoiceBean> userInvoiceBeen) {
                        getMvpView().setUserInvoiceBean(userInvoiceBeen);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true
        ));
    }

    /**
     * pos is final so the callback removes the same row the user confirmed. The row is removed
     * only when the response reports success.
     */
    public void delUserInvoice(int userid, int id, final int pos) {
        mUserApi.UserInvoiceDel(userid, id, getSubscriber(
                new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {

                            ToastUtil.toast("删除成功");
                            getMvpView().delUserInvoice(pos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false
        ));
    }

    /**
     * On success, opens the edit screen through the Router with the login flag, the whole detail
     * bean and its tax number as a separate string. The screen is opened from the context given to
     * the constructor.
     */
    public void UserInvoiceDeatil(int userid, int id) {
        mUserApi.getInvoiceDeatil(userid, id, getSubscriber(
                new SubscriberOnNextListener<InvoiceDeatilBean>() {
                    @Override
                    public void onNext(InvoiceDeatilBean invoiceDeatilBean) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isLogin", userStorage.isLogin());
                        bundle.putParcelable("invoice", invoiceDeatilBean);
                        bundle.putString("tax", invoiceDeatilBean.getTaxnumber());
                        Router.build("InvoiceEditActivity").with(bundle).anim(R.anim.fade_in, R.anim.fade_out).go(context);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, false
        ));
    }

    /**
     * The activity passes "" as act to make id the default and "cancel" to drop the former
     * default. Success shows a toast and closes the screen, and an error shows its message.
     */
    public void setDefault(int userid, int id, String act) {
        mUserApi.SetInvoiceDefault(userid, id, act, getSubscriber(
                new SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            ToastUtil.toast("设置成功");
                            getMvpView().activityFinish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.toast(e.getMessage());
                    }
                }, false
        ));
    }
}
