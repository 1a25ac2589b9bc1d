/*
 * Dagger component, scoped PerActivity, that takes shared bindings from ApplicationComponent and
 * adds ActivityModule and CitySelectModule; inject fills CitySelectActivity's injected fields.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CitySelectModule.class})
public interface CitySelectComponent {
    void inject(CitySelectActivity citySelectActivity);
}
