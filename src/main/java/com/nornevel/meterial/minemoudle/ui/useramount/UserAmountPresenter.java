/*
 * Presenter for the balance screen: closes it on the title bar's back button and fetches balance
 * pages for it. onClickForGetAmount sends the user id, page index and page size through mUserApi
 * and passes the reply to the view's setAmount, or reports failure to loadMoreError. Both
 * callbacks reach the screen through getMvpView, which the activity sets up by calling attachView.
 */
package com.nornevel.meterial.minemoudle.ui.useramount;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class UserAmountPresenter extends MineModulePresenter<UserAmountView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener {


    public UserAmountPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    @Override
    public void onLeftClick(View view) {
        // The back arrow closes the screen through the attached view.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * userid must be a decimal integer string; Integer.valueOf throws NumberFormatException
     * otherwise, before any request is sent.
     */
    public void onClickForGetAmount(String userid, int index, int limit) {
        mUserApi.getAmount(Integer.valueOf(userid), index, limit, getSubscriber(new SubscriberOnNextListener<AmountBean>() {
            @Override
            public void onNext(AmountBean mAmountBean) {
                getMvpView().setAmount(mAmountBean);
            }

            // On error the list, balance and index stay as they were, and the list offers to fetch
            // the page again.
            @Override
            public void onError(Throwable e) {
                getMvpView().loadMoreError();
            }
        }, true));
    }

}
