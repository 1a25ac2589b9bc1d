/*
 * Builds the graph for the order screen from the application component plus ActivityModule and
 * OrderStatusModule; the activity and each tab build separate instances of it, each injecting one
 * target.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

/**
 * The order list's graph: the screen and each of its tabs.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, OrderStatusModule.class})
public interface OrderStatusComponent {
    void inject(OrderStatusActivity activity);

    void inject(OrderStatusFragment fragment);
}
