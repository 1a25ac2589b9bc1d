/*
 * Empty Dagger module that adds no bindings to the search component.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import dagger.Module;

/**
 * 功能描述：搜索
 */

@Module
public class HomeSearchModule {

    public HomeSearchModule() {

    }

}
