/*
 * Injects a RechargeActivity: BaseActivity members come first through the supertype injector, then
 * a UserStorage and a RechargePresenter from their providers. Each provider is called once per
 * injection.
 */
package com.nornevel.meterial.ui.recharge;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<RechargePresenter> presenterProvider;

  public RechargeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<RechargePresenter> presenterProvider) {
    // The asserts check for null only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null target fails at once with NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUserStorage = mUserStorageProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<RechargeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserStorage> mUserStorageProvider,
      Provider<RechargePresenter> presenterProvider) {
    return new RechargeActivity_MembersInjector(
        supertypeInjector, mUserStorageProvider, presenterProvider);
  }
}
