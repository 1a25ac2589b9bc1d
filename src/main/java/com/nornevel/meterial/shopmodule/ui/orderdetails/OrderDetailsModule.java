/*
 * Empty Dagger module listed by OrderDetailsComponent; it adds no bindings of its own.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

import dagger.Module;

@Module
public class OrderDetailsModule {
}
