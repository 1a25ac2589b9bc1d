/*
 * Dagger component for the shop detail screen, scoped per activity; it takes app-wide objects from
 * ApplicationComponent and can inject only HomeDetailActivity.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomeDetailModule.class})
public interface HomeDetailComponent {
    void inject(HomeDetailActivity activity);
}
