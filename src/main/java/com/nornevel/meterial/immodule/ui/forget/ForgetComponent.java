/*
 * Per-activity Dagger component that injects ForgetActivity, taking bindings from ActivityModule,
 * ForgetModule and the ApplicationComponent it depends on.
 */
package com.nornevel.meterial.immodule.ui.forget;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, ForgetModule.class}, dependencies = ApplicationComponent.class)
public interface ForgetComponent {
    void inject(ForgetActivity forgetActivity);
}
