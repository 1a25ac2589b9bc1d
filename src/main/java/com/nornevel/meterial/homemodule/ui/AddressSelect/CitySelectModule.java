/*
 * Empty Dagger module that adds no bindings to CitySelectComponent.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import dagger.Module;

@Module
public class CitySelectModule {
}
