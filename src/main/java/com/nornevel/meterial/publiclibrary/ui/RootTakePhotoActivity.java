/*
 * Like RootActivity but built on TakePhotoActivity, with every MvpView state, loading and errors
 * included, answered by nothing, so a subclass overrides only the states it shows. activityFinish
 * closes the screen with finish.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.view.View;

import com.jph.takephoto.app.TakePhotoActivity;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * The parent of the screens that take or pick a photo: a TakePhotoActivity that is an MvpView,
 * with nothing to show for the states a screen does not handle itself.
 */
public abstract class RootTakePhotoActivity extends TakePhotoActivity implements MvpView {

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showError(String msg, View.OnClickListener onClickListener) {
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener) {
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener onClickListener, int drawable) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void activityFinish() {
        finish();
    }
}
