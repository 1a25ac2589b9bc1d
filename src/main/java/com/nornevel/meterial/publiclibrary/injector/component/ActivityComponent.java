/*
 * An activity-scoped Dagger component. It draws on the bindings ApplicationComponent exposes plus
 * ActivityModule, and can inject a plain Activity.
 */
package com.nornevel.meterial.publiclibrary.injector.component;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)
public interface ActivityComponent {
    void inject(Activity mActy);

}
