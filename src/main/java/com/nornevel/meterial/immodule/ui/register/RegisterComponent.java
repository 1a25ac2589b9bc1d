/*
 * Dagger builds this per-activity component from ActivityModule, RegisterModule and what
 * ApplicationComponent exposes; inject fills a RegisterActivity's injected members.
 */
package com.nornevel.meterial.immodule.ui.register;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, RegisterModule.class}, dependencies = ApplicationComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
