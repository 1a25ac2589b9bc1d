/*
 * Dagger module with no provider methods, so listing it in a component adds no bindings.
 */
package com.nornevel.meterial.ui.main.splash;

import dagger.Module;

@Module
public class SplashModule {

}
