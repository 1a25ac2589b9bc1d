/*
 * Activity-scoped component that combines RechargeModule and ActivityModule with
 * ApplicationComponent, which must expose whatever bindings those modules lack. inject fills the
 * @Inject fields of a RechargeActivity.
 */
package com.nornevel.meterial.ui.recharge;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {RechargeModule.class, ActivityModule.class})
public interface RechargeComponents {
    void inject(RechargeActivity rechargeActivity);
}
