/*
 * A Dagger module with no bindings, listed by MainRootComponent.
 */
package com.nornevel.meterial.ui.main;

import dagger.Module;

@Module
public class MainRootModule
{


    public MainRootModule()
    {

    }

}
