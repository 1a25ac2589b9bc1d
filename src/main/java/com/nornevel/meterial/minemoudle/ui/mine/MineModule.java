/*
 * Empty Dagger module listed by MineComponent; it adds no bindings.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

@dagger.Module
public class MineModule {
}
