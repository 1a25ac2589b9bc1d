/*
 * Dagger members injector for ProductActivity: it keeps the BaseActivity injector and the
 * providers for ProductPresenter and UserStorage, and fills the activity's two @Inject fields.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProductActivity_MembersInjector
    implements MembersInjector<ProductActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProductPresenter> mProductPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ProductActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductPresenter> mProductPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mProductPresenterProvider != null;
    this.mProductPresenterProvider = mProductPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // A null target fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then each provider's get() supplies a field; whether
    // that returns a shared or a new instance depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mProductPresenter = mProductPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<ProductActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductPresenter> mProductPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ProductActivity_MembersInjector(
        supertypeInjector, mProductPresenterProvider, mUserStorageProvider);
  }
}
