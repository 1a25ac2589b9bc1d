/*
 * An empty Dagger module, listed in FilterComponent, that adds no bindings.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import dagger.Module;

@Module
public class FilterModule {
}
