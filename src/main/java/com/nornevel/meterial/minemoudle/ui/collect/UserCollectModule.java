/*
 * Dagger module for the collection screen that declares no bindings.
 */
package com.nornevel.meterial.minemoudle.ui.collect;

@dagger.Module
public class UserCollectModule {
}
