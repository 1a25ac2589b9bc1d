/*
 * Dagger factory that builds ShopBasePresenter instances. The constructor stores one provider per
 * constructor dependency plus a members injector. Each get() call pulls values from the providers,
 * constructs the presenter, then runs member injection on it before returning it. The static
 * create() wraps the same five arguments in a new factory.
 */
package com.nornevel.meterial.shopmodule.ui;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShopBasePresenter_Factory<T extends MvpView>
        implements Factory<ShopBasePresenter<T>> {
    private final MembersInjector<ShopBasePresenter<T>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ShopBasePresenter_Factory(
            MembersInjector<ShopBasePresenter<T>> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later inside get().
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
    public ShopBasePresenter<T> get() {
        // Every call constructs a new presenter; whether its dependencies are shared with other
        // instances depends on how the supplied providers are scoped.
        ShopBasePresenter<T> instance =
                new ShopBasePresenter<T>(
                        contextProvider.get(),
                        userStorageProvider.get(),
                        requestHelperProvider.get(),
                        okHttpClientProvider.get());
        // Member injection runs after construction, so injected fields or methods are filled only
        // after the constructor has already run with its arguments.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static <T extends MvpView> Factory<ShopBasePresenter<T>> create(
            MembersInjector<ShopBasePresenter<T>> membersInjector,
            Provider<Context> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new ShopBasePresenter_Factory<T>(
                membersInjector, contextProvider, userStorageProvider, requestHelperProvider, okHttpClientProvider);
    }
}
