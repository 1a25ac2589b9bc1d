/*
 * Dagger component for the filter screen, scoped per activity. It draws shared objects from
 * ApplicationComponent and the Activity from ActivityModule, and its inject method fills a
 * FilterActivity's fields.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FilterModule.class})
public interface FilterComponent {
    void inject(FilterActivity filterActivity);
}
