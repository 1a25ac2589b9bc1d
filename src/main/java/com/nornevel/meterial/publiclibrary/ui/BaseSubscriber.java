/*
 * Rx subscriber that pairs an optional progress dialog with a SubscriberOnNextListener. When
 * isDialog is true it creates a ProgressDialogHandler and passes itself as that handler's
 * ProgressCancelListener. SubscriberManager.toSubscribe calls showLoading on subscription, which
 * posts message 1. The first onNext, onError or onCompleted posts message 2 and drops the handler,
 * so the dismiss is sent at most once. Items and errors go to the listener; timeouts and
 * connection failures also show a network toast, and onCancelProgress unsubscribes.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.content.Context;
import android.util.Log;

import com.nornevel.meterial.publiclibrary.handler.ProgressDialogHandler;
import com.nornevel.meterial.publiclibrary.interfaces.ProgressCancelListener;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;
import com.nornevel.meterial.publiclibrary.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private SubscriberOnNextListener mSubscriberOnNextListener;
    private ProgressDialogHandler mProgressDialogHandler;
    private WeakReference<Context> context;

    /**
     * isDialog is unboxed, so passing null throws a NullPointerException.
     */
    public BaseSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, WeakReference<Context> context, Boolean isDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        if (isDialog) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        }
    }

    // 消息 1：显示进度框
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    // 消息 2：关闭进度框
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Clearing the handler makes later dismiss calls, and any showLoading after a dismiss,
            // send nothing.
            mProgressDialogHandler = null;
        }
    }

    /**
     * Empty because the dialog is shown by showLoading, which SubscriberManager calls from
     * doOnSubscribe.
     */
    @Override
    public void onStart() {
    }

    /*订阅时由SubscriberManager调用，显示进度框*/
    public void showLoading() {
        showProgressDialog();
    }


    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 如果rx回调过程中出现异常，那么subscriber会接受到onError()
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // SocketTimeoutException and ConnectException get the same network toast; every other
        // error is only logged. All three branches notify the listener.
        if (e instanceof SocketTimeoutException) {
            ToastUtil.toast("网络中断，请检查您的网络状态");
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(e);
            }

        } else if (e instanceof ConnectException) {
            ToastUtil.toast("网络中断，请检查您的网络状态");
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(e);
            }

        } else {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(e);
            }
            // String.valueOf turns a null message into "null", because Android's Log rejects a
            // null message.
            Log.e("TAG", String.valueOf(e.getMessage()));
        }
        dismissProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // Dismissal happens on the first item, so in a stream with several items the dialog closes
        // before the later items arrive.
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // The check keeps repeated cancel callbacks from unsubscribing again.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }


}
