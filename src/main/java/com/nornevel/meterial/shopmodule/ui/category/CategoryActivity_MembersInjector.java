/*
 * Fills a CategoryActivity's injected fields. BaseActivity's fields are filled first through the
 * supertype injector. Then mCategoryPresenter is taken from its provider, so each injection asks
 * the provider for one presenter.
 */
package com.nornevel.meterial.shopmodule.ui.category;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CategoryPresenter> mCategoryPresenterProvider;

  public CategoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CategoryPresenter> mCategoryPresenterProvider) {
    // A Java assert only runs when assertions are enabled; with them off, a null provider is
    // accepted here and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCategoryPresenterProvider != null;
    this.mCategoryPresenterProvider = mCategoryPresenterProvider;
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields go first, so the base is set up before this class's own field is
    // written.
    supertypeInjector.injectMembers(instance);
    instance.mCategoryPresenter = mCategoryPresenterProvider.get();
  }

  public static MembersInjector<CategoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CategoryPresenter> mCategoryPresenterProvider) {
    return new CategoryActivity_MembersInjector(supertypeInjector, mCategoryPresenterProvider);
  }
}
