/*
 * Created with one Activity and returns that same object from its provider method; the scope
 * annotation makes Dagger keep one binding per component.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen to the @PerActivity components and the presenters they build.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }
}
