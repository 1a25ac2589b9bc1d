/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import dagger.Module;

@Module
public class ProductOrderModule2 {
}
