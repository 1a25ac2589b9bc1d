/*
 * Presenter for the shop detail screen. It loads the details for an id and drives the view through
 * loading, error and refresh, and it keeps the shop's phone number for the call button. It also
 * acts as the net view's retry listener and the top bar's back listener.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.bean.HomeDetailsBean;
import com.nornevel.meterial.shopmodule.ui.ShopBasePresenter;
import com.nornevel.meterial.shopmodule.utils.CallPhoneUtils;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class HomeDetailPresenter extends ShopBasePresenter<HomeDetailView> implements
        NetView.OnListener, LayoutTop.OnLeftClickListener {

    /**
     * Set only by a successful load; it stays null until then.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Inject
    public HomeDetailPresenter(Activity context,
                               UserStorage userStorage,
                               RequestHelper requestHelper,
                               OkHttpClient okHttpClient) {
        super(context, userStorage, requestHelper, okHttpClient);

    }

    /**
     * Shows loading first, then sends the request; onNext or onError later moves the view to
     * content or error.
     */
    public void getHomeShopDetails(String id) {
        getMvpView().showLoading(null);
        Subscriber s = getSubscriber(new SubscriberOnNextListener<HomeDetailsBean>() {
            @Override
            public void onNext(HomeDetailsBean bean) {
                // A null body counts as a failure, so the error state appears instead of empty
                // fields.
                if (bean != null) {
                    phone = bean.getTel();
                    getMvpView().hideLoading();
                    getMvpView().refershUI(bean);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passes no message and no click handler; retry comes through the net view
                // listener instead.
                getMvpView().showError(null, null);
            }
        }, false);
        mShopApi.getHomeShopDetails(id, s);
    }

    @Override
    public void onListener() {
        // The net view's retry goes back through the activity so it re-reads its own id.
        getMvpView().retry();
    }

    @Override
    public void onLeftClick(View v) {
        getMvpView().activityFinish();
    }

    public void onClickForIvPhone() {
        // An empty or null number shows a toast instead of starting a call.
        if (!TextUtils.isEmpty(phone)) {
            CallPhoneUtils.call(context, phone);
        } else {
            ToastUtil.toast("电话号码数据不对");
        }
    }
}
