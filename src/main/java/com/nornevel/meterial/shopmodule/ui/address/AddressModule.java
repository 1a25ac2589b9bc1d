/*
 * Empty Dagger module included by AddressComponent; it adds no bindings.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import dagger.Module;

@Module
public class AddressModule {
}
