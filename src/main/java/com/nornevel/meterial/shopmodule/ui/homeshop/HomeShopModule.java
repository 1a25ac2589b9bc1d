/*
 * Dagger module with no bindings, listed among HomeShopComponent's modules.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import dagger.Module;

@Module
public class HomeShopModule {
}
