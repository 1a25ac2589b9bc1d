/*
 * Empty Dagger module, so it adds no bindings to CartComponent.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

import dagger.Module;

@Module
public class CartModule {

}
