/*
 * Dagger component with per-activity scope that builds the order wait-pay graph from the
 * application component plus ActivityModule and OrderWaitPayModule, and injects it into an
 * OrderWaitPayActivity.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class,
        OrderWaitPayModule.class})
public interface OrderWaitPayComponent {
    // Fills the activity's @Inject fields. It is called from the activity's initInjector.
    void inject(OrderWaitPayActivity orderPayActivity);
}
