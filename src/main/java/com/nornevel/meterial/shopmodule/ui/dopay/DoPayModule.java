/*
 * An empty Dagger module that adds no bindings to DoPayComponent.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import dagger.Module;

@Module
public class DoPayModule {

}
