/*
 * Empty Dagger module; ForgetComponent requires it but gets no bindings from it.
 */
package com.nornevel.meterial.immodule.ui.forget;

import dagger.Module;

@Module
public class ForgetModule {
}
