/*
 * Builds OrderStatusPresenter instances for dependency injection. It keeps one Provider per
 * constructor argument plus a MembersInjector. get() calls the constructor with a value from each
 * provider, then lets the injector fill the instance's injected members. create is a static
 * shortcut for the constructor. Every get() call makes a new presenter, and whether its arguments
 * are shared depends on the providers.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OrderStatusPresenter_Factory implements Factory<OrderStatusPresenter> {
    private final MembersInjector<OrderStatusPresenter> membersInjector;

    private final Provider<Activity> contextProvider;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public OrderStatusPresenter_Factory(
            MembersInjector<OrderStatusPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // These asserts reject nulls only when the JVM runs with assertions enabled; otherwise a
        // null is stored and throws later, in get().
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
    public OrderStatusPresenter get() {
        OrderStatusPresenter instance =
                new OrderStatusPresenter(
                        contextProvider.get(),
                        userStorageProvider.get(),
                        requestHelperProvider.get(),
                        okHttpClientProvider.get());
        // Member injection runs after construction, so injected members are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<OrderStatusPresenter> create(
            MembersInjector<OrderStatusPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new OrderStatusPresenter_Factory(
                membersInjector,
                contextProvider,
                userStorageProvider,
                requestHelperProvider,
                okHttpClientProvider);
    }
}
