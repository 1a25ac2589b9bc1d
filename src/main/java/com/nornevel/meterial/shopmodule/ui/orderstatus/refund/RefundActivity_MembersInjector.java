/*
 * Fills RefundActivity's injected field. It first runs the injector for BaseTakePhotoActivity so
 * inherited fields are set, then assigns a RefundPresenter taken from the provider. A null
 * activity is rejected with NullPointerException.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import com.nornevel.meterial.publiclibrary.ui.BaseTakePhotoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final MembersInjector<BaseTakePhotoActivity> supertypeInjector;

  private final Provider<RefundPresenter> mRefundPresenterProvider;

  public RefundActivity_MembersInjector(
      MembersInjector<BaseTakePhotoActivity> supertypeInjector,
      Provider<RefundPresenter> mRefundPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRefundPresenterProvider != null;
    this.mRefundPresenterProvider = mRefundPresenterProvider;
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the presenter is shared depends on that
    // provider's scope.
    instance.mRefundPresenter = mRefundPresenterProvider.get();
  }

  public static MembersInjector<RefundActivity> create(
      MembersInjector<BaseTakePhotoActivity> supertypeInjector,
      Provider<RefundPresenter> mRefundPresenterProvider) {
    return new RefundActivity_MembersInjector(supertypeInjector, mRefundPresenterProvider);
  }
}
