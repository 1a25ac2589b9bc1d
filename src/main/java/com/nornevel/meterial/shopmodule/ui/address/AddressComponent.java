/*
 * Activity-scoped Dagger component that combines the application component's bindings with
 * ActivityModule and AddressModule to fill AddressActivity's injected fields.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class
        , AddressModule.class})
public interface AddressComponent {
    void inject(AddressActivity addressActivity);
}
