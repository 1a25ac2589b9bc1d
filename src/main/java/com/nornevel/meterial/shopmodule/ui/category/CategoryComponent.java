/*
 * Declares the activity-scoped graph for the category screen: it draws shared objects from
 * ApplicationComponent, adds ActivityModule and CategoryModule, and injects CategoryActivity.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import com.nornevel.meterial.publiclibrary.injector.PerActivity;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CategoryModule.class})
public interface CategoryComponent {
    void inject(CategoryActivity categoryActivity);
}
