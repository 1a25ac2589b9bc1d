/*
 * Keeps a screen's MvpView between attachView and detachView, and records every subscriber made by
 * getSubscriber so that unSebscribersAll can cancel those still running and forget them all.
 * getMvpView returns null once the view is detached, so callers test isViewAttached first.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.interfaces.SubscriberOnNextListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * A screen's presenter: holds its view while attached and the subscribers of the requests it
 * started, so that a closing screen can drop them. It is also a click listener with nothing to do,
 * for the presenters that are handed to views as one.
 */
public class BasePresenter<T extends MvpView> implements View.OnClickListener {

    protected Context context;
    private T mMvpView;
    private final List<Subscriber> mSubscribers = new ArrayList<>();

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    /**
     * A subscriber that hands the request's result to listener on the main thread, showing the
     * loading dialog while it runs when dialog is true.
     */
    public <E> Subscriber<E> getSubscriber(SubscriberOnNextListener<E> listener, boolean dialog) {
        // The context is held through a WeakReference, so a running request does not by itself
        // keep a closed screen in memory.
        BaseSubscriber<E> subscriber = new BaseSubscriber<>(listener, new WeakReference<>(context), dialog);
        // The list only grows, finished subscribers included, until unSebscribersAll empties it.
        mSubscribers.add(subscriber);
        return subscriber;
    }

    /**
     * Cancels every request this presenter started that is still running.
     */
    public void unSebscribersAll() {
        for (Subscriber subscriber : mSubscribers) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
        }
        // Cleared after the loop rather than during it, since removing from an ArrayList inside a
        // for-each over it throws ConcurrentModificationException.
        mSubscribers.clear();
    }

    @Override
    public void onClick(View v) {
    }
}
