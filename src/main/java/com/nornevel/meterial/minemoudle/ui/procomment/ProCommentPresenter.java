/*
 * Fetches review pages for ProCommentActivity and handles its top-bar taps. getProComment forwards
 * the product id, rating type, page index and page size to mUserApi.proComment and routes the
 * outcome to the attached view: a parsed ProCommentBean goes to setProCommentBean, and an error
 * goes to loadMoreError. The back tap finishes the screen through the view; the other click
 * callbacks do nothing.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

/**
 * Description：商品评价Presenter
 */
public class ProCommentPresenter extends MineModulePresenter<ProCommentView> implements LayoutTop.OnLeftClickListener,
        LayoutTop.OnRightClickListener, View.OnClickListener {
    public ProCommentPresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient,
                               Context context) {
        super(requestHelper, userStorage, okHttpClient, context);
    }

    // 返回按钮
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

    // 获取商品评价
    public void getProComment(int id, int type, int index, int limit) {
        // The presenter keeps no paging state of its own; it passes the activity's values through
        // unchanged, and each call is an independent request.
        mUserApi.proComment(id, type, index, limit, getSubscriber(new SubscriberOnNextListener<ProCommentBean>() {
            @Override
            public void onNext(ProCommentBean proCommentBean) {
                getMvpView().setProCommentBean(proCommentBean);
            }

            // After a failure the list offers to fetch the page again.
            @Override
            public void onError(Throwable e) {
                getMvpView().loadMoreError();
            }
        }, true));
    }
}
