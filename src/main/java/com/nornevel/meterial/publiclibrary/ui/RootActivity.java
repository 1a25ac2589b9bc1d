/*
 * Gives every screen an empty showNetError and both showEmpty forms, and makes activityFinish
 * close the activity; showLoading, showError and hideLoading are left for each concrete screen to
 * implement.
 */
package com.nornevel.meterial.publiclibrary.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * The screens' common parent: an AppCompatActivity that is an MvpView, with nothing to show for
 * the states a screen does not handle itself.
 */
public abstract class RootActivity extends AppCompatActivity implements MvpView {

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
    public void activityFinish() {
        finish();
    }
}
