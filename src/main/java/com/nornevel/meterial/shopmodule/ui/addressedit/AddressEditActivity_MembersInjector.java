/*
 * Fills the injectable fields of AddressEditActivity. It first lets the BaseActivity injector fill
 * the inherited fields, then sets the presenter field from its provider. The provider decides
 * whether each call yields a new or a shared presenter.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AddressEditPresenter> mAddressEditPresenterProvider;

  public AddressEditActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddressEditPresenter> mAddressEditPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise the null checks are
    // skipped.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAddressEditPresenterProvider != null;
    this.mAddressEditPresenterProvider = mAddressEditPresenterProvider;
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    // A null instance is rejected explicitly rather than failing later inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.mAddressEditPresenter = mAddressEditPresenterProvider.get();
  }

  /**
   * Factory so that callers do not use the constructor directly.
   */
  public static MembersInjector<AddressEditActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AddressEditPresenter> mAddressEditPresenterProvider) {
    return new AddressEditActivity_MembersInjector(supertypeInjector, mAddressEditPresenterProvider);
  }
}
