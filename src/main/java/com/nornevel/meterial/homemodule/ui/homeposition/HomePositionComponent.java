/*
 * Dagger component for this screen, scoped per activity. It builds on ApplicationComponent plus
 * ActivityModule and HomePositionModule. initInjector calls inject to fill the activity's
 * presenter.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomePositionModule.class})
public interface HomePositionComponent {

    void inject(HomePositionActivity homePositionActivity);

}
