/*
 * Empty Dagger module; it contributes no bindings to the product component.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import dagger.Module;

@Module
public class ProductModule {
}
