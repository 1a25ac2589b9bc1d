/*
 * Empty Dagger module that adds no bindings to any graph.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus;

import dagger.Module;

@Module
public class OrderStatusModule {
}
