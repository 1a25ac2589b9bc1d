/*
 * Dagger module that declares no bindings of its own.
 */
package com.nornevel.meterial.ui.main.main;

import dagger.Module;

@Module
public class MainModule {
}
