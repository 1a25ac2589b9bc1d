/*
 * Dagger component with per-activity scope; it draws bindings from ApplicationComponent,
 * ActivityModule and ProductOrderModule2 and injects ProductOrderActivity2.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, ProductOrderModule2.class}
)
public interface ProductOrderComponent2 {
    void inject(ProductOrderActivity2 poActivity);
}
