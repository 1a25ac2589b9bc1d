/*
 * Builds HomeDetailPresenter instances for Dagger. It holds a provider for each of the four
 * constructor arguments along with a members injector. On each request it fetches every argument
 * from its provider, calls the constructor, and then injects any remaining fields. The static
 * create method is the entry point that wires these collaborators together.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeDetailPresenter_Factory implements Factory<HomeDetailPresenter> {
    private final MembersInjector<HomeDetailPresenter> membersInjector;
    private final Provider<Activity> contextProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<RequestHelper> requestHelperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public HomeDetailPresenter_Factory(
            MembersInjector<HomeDetailPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // Every collaborator is required; the asserts check this only when assertions are enabled.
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
    public HomeDetailPresenter get() {
        // Each call to get fetches fresh arguments from the providers and constructs a new
        // presenter; any reuse has to come from a scope set up elsewhere.
        HomeDetailPresenter instance =
                new HomeDetailPresenter(
                        contextProvider.get(),
                        userStorageProvider.get(),
                        requestHelperProvider.get(),
                        okHttpClientProvider.get());
        // Field injection runs after construction, so the constructor cannot rely on injected
        // fields.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the five collaborators in a new factory.
     */
    public static Factory<HomeDetailPresenter> create(
            MembersInjector<HomeDetailPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new HomeDetailPresenter_Factory(
                membersInjector,
                contextProvider,
                userStorageProvider,
                requestHelperProvider,
                okHttpClientProvider);
    }
}
