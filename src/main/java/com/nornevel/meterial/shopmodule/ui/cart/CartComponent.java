/*
 * Dagger component scoped per activity that builds from ActivityModule, CartModule and the
 * application component's exposed bindings, and injects CarFragment.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, CartModule.class},
  dependencies = {ApplicationComponent.class})
public interface CartComponent {

  void inject(CarFragment fragment);
}
