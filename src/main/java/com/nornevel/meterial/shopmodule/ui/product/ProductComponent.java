/*
 * Dagger component that injects a ProductActivity, scoped per activity and built on the
 * application component plus the activity and product modules.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ProductModule.class})
public interface ProductComponent {
    void inject(ProductActivity activity);

}
