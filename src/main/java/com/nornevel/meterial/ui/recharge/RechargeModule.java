/*
 * Dagger module with no provider methods; listing it in RechargeComponents adds no bindings.
 */
package com.nornevel.meterial.ui.recharge;

import dagger.Module;

@Module
public class RechargeModule {

}
