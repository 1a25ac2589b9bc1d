/*
 * Builds a HomePresenter on request. get asks each of the four providers once, in the
 * constructor's argument order, constructs a new presenter, and then lets the members injector
 * fill it before returning it. No instance is kept, so every get yields a separate presenter and
 * fetches every dependency again.
 */
package com.nornevel.meterial.homemodule.ui.home;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<Activity> contextProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public HomePresenter_Factory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // These checks run only when Java assertions are enabled; without them, a null provider
        // fails at the first get.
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

    @Override
    public HomePresenter get() {
        HomePresenter instance =
                new HomePresenter(
                        contextProvider.get(),
                        userStorageProvider.get(),
                        requestHelperProvider.get(),
                        okHttpClientProvider.get());
        // This runs after construction, so injected members cannot be used in the constructor;
        // DaggerHomeComponent passes a no-op injector here.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * This is the static entry point used by DaggerHomeComponent, and it only calls the
     * constructor.
     */
    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new HomePresenter_Factory(
                membersInjector,
                contextProvider,
                userStorageProvider,
                requestHelperProvider,
                okHttpClientProvider);
    }
}
