/*
 * Presenter for the review list. It closes the screen on the top bar's left button and fetches
 * review pages through mUserApi, passing each result or error to the attached view.
 */
package com.nornevel.meterial.minemoudle.ui.userevaluate;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import java.util.List;

import okhttp3.OkHttpClient;

public class UserEvaluatePresenter extends MineModulePresenter<UserEvaluateView> implements
        LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener {

    public UserEvaluatePresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient,Context context) {
        super(requestHelper, userStorage, okHttpClient,context);
    }

    @Override
    public void onLeftClick(View view) {
        // Delegates to the attached view, which is UserEvaluateActivity once its initView has
        // called attachView.
        getMvpView().activityFinish();
    }

    @Override
    public void onRightClick(View view) {

    }

    /**
     * 我的评价列表
     * @param userid
     * @param index
     * @param limit
     */
    public void getCommentList(int userid,int index,int limit){
        // index and limit are passed through unchanged. Results go to the view's setcommentList;
        // after a failure the view offers to fetch the page again.
        mUserApi.commentList(userid,index,limit,getSubscriber(new SubscriberOnNextListener<List<UserEvaluateBean>>() {
            @Override
            public void onNext(List<UserEvaluateBean> userEvaluateBeans) {
                // Each successful page, even an empty one, goes to setcommentList, which uses its
                // size to decide whether more pages exist.
                getMvpView().setcommentList(userEvaluateBeans);
            }

            @Override
            public void onError(Throwable e) {
                // Any request error, including one on the first page, is reported through
                // loadMoreError; there is no separate path for a failed first load.
                getMvpView().loadMoreError();
            }
        },true));
    }
}
