/*
 * Contract a screen implements so callers can switch it between loading, error, network-error and
 * empty states, optionally with a retry click listener or an icon drawable, and close it.
 */
package com.nornevel.meterial.publiclibrary.interfaces;

import android.view.View;

public interface MvpView {

    void showLoading(String msg);

    void showError(String msg, View.OnClickListener onClickListener);

    void showNetError(View.OnClickListener onClickListener);

    void showEmpty(String msg, View.OnClickListener onClickListener);

    void showEmpty(String msg, View.OnClickListener onClickListener, int drawable);

    void hideLoading();

    void activityFinish();
    
}
