/*
 * Empty module that adds no bindings to RefundComponent.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import dagger.Module;

@Module
public class RefundModule {
}
