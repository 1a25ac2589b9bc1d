/*
 * Per-activity component that takes bindings from ApplicationComponent plus ActivityModule and
 * AddressEditModule, and uses them to fill the injected members of AddressEditActivity.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddressEditModule.class})
public interface AddressViewCompoent {

    void inject(AddressEditActivity addressEditActivity);

}
