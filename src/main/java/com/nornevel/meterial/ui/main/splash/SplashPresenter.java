/*
 * Presenter for the splash view; Dagger calls its constructor with an injected Context, which is
 * passed unchanged to BasePresenter.
 */
package com.nornevel.meterial.ui.main.splash;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.ui.BasePresenter;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashView> {

    @Inject
    public SplashPresenter(Context context) {
        super(context);
    }

}
