/*
 * Dagger component with a per-activity scope that depends on ApplicationComponent and on the
 * ActivityModule and UserDataModule. It also extends LayoutTop.OnRightClickListener, and it
 * injects UserDataActivity.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, UserDataModule.class})
public interface UserDataComponent extends LayoutTop.OnRightClickListener{
    void inject(UserDataActivity activity);
}
