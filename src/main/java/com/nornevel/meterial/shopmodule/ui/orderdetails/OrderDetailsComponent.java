/*
 * Per-activity Dagger component that draws on ApplicationComponent together with ActivityModule
 * and OrderDetailsModule. OrderDetailsActivity.initInjector builds it and calls inject to fill the
 * activity's presenter and user storage.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, OrderDetailsModule.class})
public interface OrderDetailsComponent {

    void inject(OrderDetailsActivity activity);
}
