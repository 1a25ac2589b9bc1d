/*
 * Dagger module with no provider methods. It only fills the addressEditModule slot the component
 * builder asks for.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import dagger.Module;

@Module
public class AddressEditModule {
}
