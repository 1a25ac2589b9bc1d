/*
 * Runs an Rx request on the IO scheduler, delivers results on the Android main thread, and unwraps
 * the server's HttpResult envelope. toSubscribe casts the subscriber to BaseSubscriber to show
 * loading when the subscription starts, so any subscriber passed to it must be a BaseSubscriber or
 * a ClassCastException follows. HttpResultFunc is a Func1 for a map step: it broadcasts the
 * message of a failed status and returns the payload, substituting a BaseBean when the payload is
 * null.
 */
package com.nornevel.meterial.publiclibrary.manager;

import android.content.Intent;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.bean.BaseBean;
import com.nornevel.meterial.publiclibrary.bean.HttpResult;
import com.nornevel.meterial.publiclibrary.ui.BaseSubscriber;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 统一处理返回的状态码
 */
public class SubscriberManager<T> {

    /**
     * One shared instance per manager; it is an inner class, so it reads the manager's T.
     */
    public HttpResultFunc mHttpResultFunc = new HttpResultFunc();

    public void toSubscribe(Observable<T> observable, final Subscriber<T> subscriber) {
        // Subscription work and unsubscription run on the IO pool, while onNext, onError and
        // onCompleted are observed on the main thread, so the subscriber can touch views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        ((BaseSubscriber<T>)subscriber).showLoading();//这种方式需要客户端继承BaseSubscriber,但是客户端也可以直接在对
                        // 应的方法中直接写显示dialog的操作
                    }
                })
                .subscribe(subscriber);
    }


    //封装错误码
    public class HttpResultFunc implements Func1<HttpResult<T>, T> {
        @Override
        public T call(HttpResult<T> status) {
            // A success value of 0 marks failure; for example {success: 0, msg: "x"} broadcasts
            // "x" under the httpstatus action but still falls through and returns data.
            boolean isError = status.success == 0;
            if (isError) {
                Intent intent = new Intent();
                intent.putExtra("msg", status.msg);
                intent.setAction("com.nornevel.meterial.httpstatus");
                BaseApplication.getContext().sendBroadcast(intent);

            }

            // Null data is replaced by a BaseBean that records whether success equals 1, so the
            // subscriber always gets a non-null item; the cast is unchecked, so a subscriber whose
            // T is not compatible with BaseBean fails only when it uses the item.
            if (status.data == null) {
                status.data = (T) new BaseBean(status.success == 1);
            }

            return status.data;
        }
    }

}
