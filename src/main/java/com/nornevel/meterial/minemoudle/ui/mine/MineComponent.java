/*
 * Dagger component scoped per activity. It builds on ApplicationComponent with MineModule and
 * ActivityModule, and its one method injects a MineFragment.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {MineModule.class, ActivityModule.class})
public interface MineComponent {
    void inject(MineFragment mActivity);
}
