/*
 * Dagger module with no bindings, passed to the register component builder.
 */
package com.nornevel.meterial.immodule.ui.register;

import dagger.Module;

@Module
public class RegisterModule {
}
