/*
 * The presenter for MainRootActivity. Its constructor builds a HomeApi from the injected helpers,
 * and getData sends the home response to the view through setHomeFragmentStatus. The view must be
 * attached before the response or error arrives, because both callbacks call getMvpView directly.
 */
package com.nornevel.meterial.ui.main;

import android.content.Context;

import com.nornevel.meterial.homemodule.api.HomeApi;
import com.nornevel.meterial.homemodule.bean.HomeBean;
import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Subscriber;

public class MainRootPresenter extends BasePresenter<MainRootView>
{

    private HomeApi mHomeApi;

    @Inject
    public MainRootPresenter(Context context, UserStorage userStorage,
                             RequestHelper mRequestHelper, OkHttpClient okHttpClient)
    {
        super(context);
        mHomeApi = HomeApi.getInstance(mRequestHelper, userStorage,
                okHttpClient, BaseApplication.getContext());
    }

    public void getData()
    {
        SubscriberOnNextListener soListener = new SubscriberOnNextListener<HomeBean>()
        {
            @Override
            public void onNext(HomeBean homeBean)
            {
                // The bean is passed on only when it and its actions, banners and products are all
                // non-null. Otherwise null is sent with complete true.
                if (homeBean != null && homeBean.getActions() != null &&
                        homeBean.getBanners() != null && homeBean.getProducts() != null)
                {
                    getMvpView().setHomeFragmentStatus(homeBean, true);
                } else
                {
                    getMvpView().setHomeFragmentStatus(null, true);
                }

            }

            @Override
            public void onError(Throwable e)
            {
                // If the request fails, null is sent with complete false. The view can therefore
                // tell a failure from a partial response by the second argument.
                getMvpView().setHomeFragmentStatus(null, false);
            }
        };

        Subscriber s = getSubscriber(soListener, false);
        mHomeApi.getHomeData(s);
    }

}
