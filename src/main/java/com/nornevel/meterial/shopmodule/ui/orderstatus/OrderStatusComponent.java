/*
 * Declares the per-activity component for the order status screen. It depends on the application
 * component for storage, the request helper and the HTTP client, and lists the activity and order
 * status modules.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.shopmodule.ui.orderstatus.all.OrderAllStatusFragment;

import dagger.Component;

/**
 * The order list's graph, one row per product: the screen and each of its tabs.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, OrderStatusModule.class})
public interface OrderStatusComponent {
    void inject(OrderStatusActivity activity);

    // Each tab builds its own instance of this component rather than sharing the activity's.
    void inject(OrderAllStatusFragment fragment);
}
