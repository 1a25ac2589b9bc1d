/*
 * Declares no bindings; CategoryComponent lists it among its modules.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import dagger.Module;

@Module
public class CategoryModule {
}
