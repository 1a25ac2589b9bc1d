/*
 * Dagger module with no provider methods, handed to the login component builder in LoginActivity.
 */
package com.nornevel.meterial.immodule.ui.login;

import dagger.Module;

@Module
public class LoginModule {
}
