/*
 * Module with no bindings; the presenter comes from its @Inject constructor instead.
 */
package com.nornevel.meterial.immodule.ui.findpassword;

import dagger.Module;

@Module
public class FindPasswordModule {

}
