/*
 * A per-activity Dagger component that combines ApplicationComponent's bindings with
 * ActivityModule and MainRootModule. Its inject method fills MainRootActivity's @Inject fields.
 */
package com.nornevel.meterial.ui.main;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {
      ActivityModule.class,
      MainRootModule.class
    }
)
public interface MainRootComponent {

    void inject(MainRootActivity mMainRootActivity);

}
