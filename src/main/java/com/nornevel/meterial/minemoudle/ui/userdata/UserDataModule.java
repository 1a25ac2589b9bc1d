/*
 * Dagger module with no provider methods, so it adds no bindings.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import dagger.Module;

@Module
public class UserDataModule { }
