/*
 * Dagger factory that creates a new HomePositionPresenter on each get call from four dependency
 * providers, then runs the members injector on that instance. The static create method wires the
 * providers in, and the constructor keeps them for later get calls.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomePositionPresenter_Factory implements Factory<HomePositionPresenter> {
    private final MembersInjector<HomePositionPresenter> membersInjector;
    private final Provider<Activity> contextProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The assertions reject null arguments only when the JVM runs with assertions enabled;
     * otherwise nulls are stored as given.
     */
    public HomePositionPresenter_Factory(
            MembersInjector<HomePositionPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
        assert requestHelperProvider != null;
        this.requestHelperProvider = requestHelperProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    /**
     * Constructor injection runs first and member injection second, so injected fields are set
     * only after the constructor has finished; every call yields a separate presenter.
     */
    @Override
    public HomePositionPresenter get() {
        HomePositionPresenter instance =
                new HomePositionPresenter(
                        contextProvider.get(),
                        userStorageProvider.get(),
                        requestHelperProvider.get(),
                        okHttpClientProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Equivalent to calling the constructor, but returns the result typed as the Factory
     * interface.
     */
    public static Factory<HomePositionPresenter> create(
            MembersInjector<HomePositionPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new HomePositionPresenter_Factory(
                membersInjector,
                contextProvider,
                userStorageProvider,
                requestHelperProvider,
                okHttpClientProvider);
    }
}
