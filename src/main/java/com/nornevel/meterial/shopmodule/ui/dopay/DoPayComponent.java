/*
 * A Dagger component scoped per activity that combines bindings from ApplicationComponent with
 * ActivityModule and DoPayModule to inject a DoPayActivity.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, DoPayModule.class})
public interface DoPayComponent {
    void inject(DoPayActivity mainActivity);
}
