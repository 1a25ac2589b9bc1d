/*
 * Result callback pair to which BaseSubscriber forwards each item and any error.
 */
package com.nornevel.meterial.publiclibrary.interfaces;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable t);
}
