/*
 * A singleton Dagger component built from ApplicationModule and DBModule. It exposes the objects
 * shared app-wide: context, event bus, HTTP client and helpers, user DAO, user and search storage,
 * notification manager and caches. It also names the three types whose fields it can fill.
 * Dependent components such as ActivityComponent see only the bindings exposed here, so a new
 * shared object needs a getter added here.
 */
package com.nornevel.meterial.publiclibrary.injector.component;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.UserDao;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule;
import com.nornevel.meterial.publiclibrary.service.MessageService;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.Component;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        DBModule.class
})
public interface ApplicationComponent {

    Context getContext();

    EventBus getBus();

    LayoutInflater getLayoutInflater();

    UserDao getUserDao();

    OkHttpHelper getOkHttpHelper();

    OkHttpClient getOkHttpClient();

    UserStorage getUserStorage();

    NotificationManager getNotificationManager();

    RequestHelper getRequestHelper();

    // Dagger injects only the fields visible on the declared parameter type. A subclass passed to
    // one of these methods therefore gets no extra fields filled.
    void inject(BaseApplication mApplication);

    void inject(BaseActivity mActy);

    void inject(MessageService mService);

    CategoryCacheImpl getCategoryCache();

    FilterCacheImpl getFilterCacheImpl();

    SearchStorage getSearchStorage();
}
