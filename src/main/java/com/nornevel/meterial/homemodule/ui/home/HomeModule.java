/*
 * Dagger module that supplies the Activity given to its constructor wherever the home graph asks
 * for one.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    private Activity mActivity;
    public HomeModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity providerActivity(){
        return mActivity;
    }
}
