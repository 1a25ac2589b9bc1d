/*
 * Activity-scoped injection graph for the refund screen: it takes bindings from
 * ApplicationComponent plus ActivityModule and RefundModule, and injects RefundActivity's fields.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RefundModule.class})
public interface RefundComponent {
    void inject(RefundActivity refundActivity);
}
