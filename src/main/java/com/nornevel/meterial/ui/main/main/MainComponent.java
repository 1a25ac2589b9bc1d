package com.nornevel.meterial.ui.main.main;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

/**
 * Declares the PerActivity-scoped injector for MainFragment, which draws shared objects from
 * ApplicationComponent and the rest from ActivityModule and MainModule.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MainModule.class})
public interface MainComponent {
    void inject(MainFragment mainFragment);
}
