/*
 * Empty module; the presenter comes from its @Inject constructor instead.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import dagger.Module;

@Module
public class HomeDetailModule {
}
