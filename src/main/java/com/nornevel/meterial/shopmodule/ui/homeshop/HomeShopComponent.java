/*
 * Per-activity Dagger component that takes application-level bindings from ApplicationComponent
 * and its own bindings from ActivityModule and HomeShopModule; HomeShopActivity.initInjector
 * builds it and calls inject.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomeShopModule.class})
public interface HomeShopComponent {

    void inject(HomeShopActivity homeShopActivity);
}
