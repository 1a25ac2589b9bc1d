/*
 * Sends the message screen's requests through the user API, fetching a page, marking messages read
 * and deleting them, and closes the screen from the title bar's back button. Fetched pages go back
 * to the attached MessageView, read results are ignored, and delete outcomes are reported with a
 * toast. attachView must have been called before GetMessage or onLeftClick, since their callbacks
 * use getMvpView().
 */
package com.nornevel.meterial.minemoudle.ui.message;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.CountBean;
import com.nornevel.meterial.minemoudle.ui.MineModulePresenter;
import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import okhttp3.OkHttpClient;

public class MessagePresenter extends MineModulePresenter<MessageView> implements LayoutTop.OnLeftClickListener, LayoutTop.OnRightClickListener, View.OnClickListener {
    public MessagePresenter(RequestHelper requestHelper, UserStorage userStorage, OkHttpClient okHttpClient, Context context) {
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
     * Fetches page index of limit messages of the given type and passes it to setMessage. After a
     * failure the view offers to fetch the page again.
     */
    public void GetMessage(int uid, int type, int index, int limit) {
        mUserApi.GetMessage(uid, type, index, limit, this.<MessageBean>getSubscriber(new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                getMvpView().setMessage(messageBean);
            }

            @Override
            public void onError(Throwable e) {
                getMvpView().loadMoreError();
            }
        }, false));
    }

    /**
     * Marks the comma-separated ids of the given type as read; the response and any error are
     * ignored, so the list is not changed either way.
     */
    public void ReadMessage(int uid,String ids, int type) {
        mUserApi.ReadMessage(uid,ids, type, this.<CountBean>getSubscriber(new SubscriberOnNextListener<CountBean>() {
            @Override
            public void onNext(CountBean countBean) {
            }

            @Override
            public void onError(Throwable e) {

            }
        }, false));
    }
    /**
     * Deletes the comma-separated ids of the given type. A returned count of exactly 1 is reported
     * as success; any other count or a request error shows the failure toast. The row has already
     * left the list before this result arrives.
     */
    public void DelMessage(int uid,String ids, int type) {
        mUserApi.DelMessage(uid,ids, type, this.<CountBean>getSubscriber(new SubscriberOnNextListener<CountBean>() {
            @Override
            public void onNext(CountBean CountBean) {
                if (CountBean.getCount() == 1)
                    ToastUtil.toast("删除成功");
                else

                    ToastUtil.toast("删除失败");

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toast("删除失败");
            }
        }, false));
    }
}
