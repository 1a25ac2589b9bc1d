/*
 * An empty Dagger module that adds no bindings of its own to ShopListComponent.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import dagger.Module;

@Module
public class ShopListModule {

}
