/*
 * Dagger component for the shop list screen, scoped per activity; it takes bindings from
 * ApplicationComponent, adds ActivityModule and ShopListModule, and fills ShopListActivity's
 * injected members.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ShopListModule.class})
public interface ShopListComponent {

    void inject(ShopListActivity shopListActivity);
}
