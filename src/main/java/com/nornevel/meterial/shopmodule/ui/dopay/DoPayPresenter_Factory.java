/*
 * Builds DoPayPresenter objects for Dagger. It holds one Provider for each constructor argument
 * plus a MembersInjector. Each get() call pulls fresh values from the providers, constructs the
 * presenter, then runs member injection on it before returning it.
 */
package com.nornevel.meterial.shopmodule.ui.dopay;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DoPayPresenter_Factory implements Factory<DoPayPresenter> {

    private final MembersInjector<DoPayPresenter> membersInjector;

    private final Provider<Activity> contextProvider;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<RequestHelper> requestHelperProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public DoPayPresenter_Factory(
            MembersInjector<DoPayPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        // These null checks run only when Java assertions are enabled; otherwise the providers are
        // stored unchecked.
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
     * Member injection happens after the constructor, so injected fields are not yet set while the
     * constructor runs.
     */
    @Override
    public DoPayPresenter get() {
        DoPayPresenter instance =
        new DoPayPresenter(
                contextProvider.get(),
                userStorageProvider.get(),
                requestHelperProvider.get(),
                okHttpClientProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * A static entry point that simply wraps the constructor with the same five arguments.
     */
    public static Factory<DoPayPresenter> create(
            MembersInjector<DoPayPresenter> membersInjector,
            Provider<Activity> contextProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<RequestHelper> requestHelperProvider,
            Provider<OkHttpClient> okHttpClientProvider) {
        return new DoPayPresenter_Factory(
                membersInjector, contextProvider, userStorageProvider, requestHelperProvider, okHttpClientProvider);
    }
}
