/*
 * Fills AddressActivity's injected fields. injectMembers first runs the BaseActivity injector for
 * inherited members, then sets mUserStorage and mAddressPresenter from their providers. The static
 * create() builds the injector from the same three arguments.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressActivity_MembersInjector
        implements MembersInjector<AddressActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<AddressPresenter> mAddressPresenterProvider;

    public AddressActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<UserStorage> mUserStorageProvider,
            Provider<AddressPresenter> mAddressPresenterProvider) {
        // These null checks take effect only when assertions are enabled at runtime.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
        assert mAddressPresenterProvider != null;
        this.mAddressPresenterProvider = mAddressPresenterProvider;
    }

    @Override
    public void injectMembers(AddressActivity instance) {
        // A null target fails at once with a NullPointerException, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so inherited fields are set before this class's
        // own fields.
        supertypeInjector.injectMembers(instance);
        instance.mUserStorage = mUserStorageProvider.get();
        instance.mAddressPresenter = mAddressPresenterProvider.get();
    }

    public static MembersInjector<AddressActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<UserStorage> mUserStorageProvider,
            Provider<AddressPresenter> mAddressPresenterProvider) {
        return new AddressActivity_MembersInjector(
                supertypeInjector, mUserStorageProvider, mAddressPresenterProvider);
    }
}
