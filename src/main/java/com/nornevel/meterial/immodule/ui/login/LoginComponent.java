/*
 * Login screen injector, scoped @PerActivity, combining ActivityModule and LoginModule with what
 * ApplicationComponent exposes; DaggerLoginComponent implements it.
 */
package com.nornevel.meterial.immodule.ui.login;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(modules = {ActivityModule.class, LoginModule.class}, dependencies = ApplicationComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
