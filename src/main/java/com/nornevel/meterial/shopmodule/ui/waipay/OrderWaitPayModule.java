/*
 * Dagger module for this screen, with no provider methods declared.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import dagger.Module;

@Module
public class OrderWaitPayModule {
}
