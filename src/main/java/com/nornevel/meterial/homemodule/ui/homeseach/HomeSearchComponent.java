/*
 * Per-activity Dagger component for the search screen. It takes shared bindings from
 * ApplicationComponent and the activity from ActivityModule, and inject fills HomeSearchActivity's
 * fields.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

/**
 * 功能描述：搜索
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomeSearchModule.class})
public interface HomeSearchComponent {

    void inject(HomeSearchActivity homeSearchActivity);
}
