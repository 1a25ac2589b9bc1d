/*
 * Fills in HomeDetailActivity's injected fields. The BaseActivity fields are set first by the
 * supertype injector, and then mHomeDetailPresenter is taken from its provider.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDetailActivity_MembersInjector implements MembersInjector<HomeDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<HomeDetailPresenter> mHomeDetailPresenterProvider;

    public HomeDetailActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<HomeDetailPresenter> mHomeDetailPresenterProvider) {
        // Both collaborators are required; the asserts only run when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mHomeDetailPresenterProvider != null;
        this.mHomeDetailPresenterProvider = mHomeDetailPresenterProvider;
    }

    @Override
    public void injectMembers(HomeDetailActivity instance) {
        // A null target fails at once with a clear message instead of failing later on field
        // access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        instance.mHomeDetailPresenter = mHomeDetailPresenterProvider.get();
    }

    /**
     * Static entry point that wraps the two collaborators in a new injector.
     */
    public static MembersInjector<HomeDetailActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<HomeDetailPresenter> mHomeDetailPresenterProvider) {
        return new HomeDetailActivity_MembersInjector(
                supertypeInjector, mHomeDetailPresenterProvider);
    }
}
