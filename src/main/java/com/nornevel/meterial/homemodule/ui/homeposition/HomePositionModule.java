/*
 * Dagger module with no bindings, listed among HomePositionComponent's modules.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import dagger.Module;

@Module
public class HomePositionModule {
}
