/*
 * Builds HomeShopPresenter instances for Dagger. Each get() takes a fresh value from every
 * provider, calls the @Inject constructor, then runs the members injector on the new instance
 * before returning it.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeShopPresenter_Factory implements Factory<HomeShopPresenter> {
    private final MembersInjector<HomeShopPresenter> membersInjector;
    private final Provider<Activity> contextProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public HomeShopPresenter_Factory(MembersInjector<HomeShopPresenter> membersInjector, Provider<Activity> contextProvider, Provider<UserStorage> userStorageProvider, Provider<RequestHelper> requestHelperProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails at the first get().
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
    public HomeShopPresenter get() {
        HomeShopPresenter instance = new HomeShopPresenter(contextProvider.get(), userStorageProvider.get(), requestHelperProvider.get(), okHttpClientProvider.get());
        // Member injection runs after construction, so injected fields and methods on the
        // presenter or its base class are filled before the caller uses it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that only wraps the providers; no presenter is built until get() is
     * called.
     */
    public static Factory<HomeShopPresenter> create(MembersInjector<HomeShopPresenter> membersInjector, Provider<Activity> contextProvider, Provider<UserStorage> userStorageProvider, Provider<RequestHelper> requestHelperProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new HomeShopPresenter_Factory(membersInjector, contextProvider, userStorageProvider, requestHelperProvider, okHttpClientProvider);
    }
}
