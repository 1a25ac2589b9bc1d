/*
 * Dagger component scoped to one activity: it builds the find-password screen's graph from the
 * application component plus ActivityModule and FindPasswordModule, and inject fills a
 * FindPasswordActivity's fields.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = {ActivityModule.class, FindPasswordModule.class})
public interface FindPasswordComponent {
    void inject(FindPasswordActivity activity);
}
