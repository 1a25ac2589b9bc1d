/*
 * Supplies the EventBus binding from ApplicationModule.provideBusEvent. Each get calls the module
 * again, so whether the same bus comes back depends on that method.
 */
package com.nornevel.meterial.publiclibrary.injector.module;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class ApplicationModule_ProvideBusEventFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBusEventFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    EventBus provided = module.provideBusEvent();
    // A null bus becomes an immediate NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBusEventFactory(module);
  }
}
