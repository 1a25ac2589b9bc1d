package com.nornevel.meterial.ui.main.splash;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

/**
 * Declares the PerActivity-scoped injector for SplashFragment, combining ApplicationComponent
 * objects with those from ActivityModule and SplashModule.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SplashModule.class})
public interface SplashComponent {
    void inject(SplashFragment splashFragment);
}
