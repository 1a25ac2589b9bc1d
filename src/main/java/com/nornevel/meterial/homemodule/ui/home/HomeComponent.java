/*
 * Dagger component scoped per activity that takes bindings from the application component and
 * HomeModule and injects them into HomeFragment.
 */
package com.nornevel.meterial.homemodule.ui.home;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;

import dagger.Component;

@PerActivity@Component(dependencies = ApplicationComponent.class,modules = {HomeModule.class})
public interface HomeComponent {

    void inject(HomeFragment homeFragment);
}
