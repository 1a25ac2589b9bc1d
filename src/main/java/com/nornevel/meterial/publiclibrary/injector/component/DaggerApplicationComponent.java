/*
 * Implements ApplicationComponent by building one provider per binding at construction, then
 * answering each getter and inject call from those providers. Every provider is wrapped in
 * ScopedProvider, which keeps the first object it creates, so each binding is a single instance
 * for the life of this component. Modules come from the Builder: ApplicationModule must be
 * supplied, and DBModule falls back to a new default instance. Bindings form chains; for example,
 * DevOpenHelper feeds DaoMaster, which feeds DaoSession, which feeds UserDao. Likewise, the two
 * interceptors and the cache feed the API client, which feeds the exposed client and then
 * OkHttpHelper.
 */
package com.nornevel.meterial.publiclibrary.injector.component;

import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;

import com.nornevel.meterial.publiclibrary.application.BaseApplication;
import com.nornevel.meterial.publiclibrary.application.BaseApplication_MembersInjector;
import com.nornevel.meterial.publiclibrary.cache.CategoryCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.FileManager;
import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;
import com.nornevel.meterial.publiclibrary.components.okhttp.CacheInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.HeaderInterceptor;
import com.nornevel.meterial.publiclibrary.components.okhttp.OkHttpHelper;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.db.DaoMaster;
import com.nornevel.meterial.publiclibrary.db.DaoSession;
import com.nornevel.meterial.publiclibrary.db.UserDao;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideApiOkHttpClientFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideApplicationContextFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideBusEventFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideCacheInterceptorFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideCategoryCacheImplFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideFileManagerFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideHeaderInterceptorFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideLayoutInflaterFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideNotificationManagerFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideOkHttpHelperFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideRequestHelperFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideSerializerFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProvideUserStorageFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProviderCacheFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProviderFilterCacheImplFactory;
import com.nornevel.meterial.publiclibrary.injector.module.ApplicationModule_ProviderSearchStorageFactory;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule_ProvideDaoMasterFactory;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule_ProvideDaoSessionFactory;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule_ProvideDevOpenHelperFactory;
import com.nornevel.meterial.publiclibrary.injector.module.DBModule_ProviderUserDaoFactory;
import com.nornevel.meterial.publiclibrary.service.MessageService;
import com.nornevel.meterial.publiclibrary.service.MessageService_MembersInjector;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 通过注入器产生的依赖关系在应用层面的所有地方可见，直到应用被销毁。
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of these fields is assigned exactly once, in initialize, and none is null once
   * construction finishes.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<EventBus> provideBusEventProvider;
  private Provider<LayoutInflater> provideLayoutInflaterProvider;
  private Provider<DaoMaster.DevOpenHelper> provideDevOpenHelperProvider;
  private Provider<DaoMaster> provideDaoMasterProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  private Provider<UserDao> providerUserDaoProvider;
  private Provider<CacheInterceptor> provideCacheInterceptorProvider;
  private Provider<Cache> providerCacheProvider;
  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;
  /**
   * The API client is built from the cache interceptor, the cache and the header interceptor. The
   * plain client below is built from it, and only the plain client is returned by getOkHttpClient.
   */
  private Provider<OkHttpClient> provideApiOkHttpClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpHelper> provideOkHttpHelperProvider;
  private Provider<UserStorage> provideUserStorageProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<RequestHelper> provideRequestHelperProvider;
  /**
   * The members injectors are not wrapped in ScopedProvider, but the providers they hold are. So
   * every inject call hands out the same shared instances.
   */
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;
  private MembersInjector<MessageService> messageServiceMembersInjector;
  private Provider<Serializer> provideSerializerProvider;
  private Provider<FileManager> provideFileManagerProvider;
  private Provider<CategoryCacheImpl> provideCategoryCacheImplProvider;
  private Provider<FilterCacheImpl> providerFilterCacheImplProvider;
  private Provider<SearchStorage> providerSearchStorageProvider;

  /**
   * The assert runs only when assertions are enabled. The constructor is private and reached only
   * from Builder.build, which passes the builder itself.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives provider fields assigned on earlier lines, so moving
   * a line above one of its dependencies would hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {
    // The context comes first because most later factories take it as input.
    this.provideApplicationContextProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.provideBusEventProvider = ScopedProvider.create(ApplicationModule_ProvideBusEventFactory.create(builder.applicationModule));
    this.provideLayoutInflaterProvider = ScopedProvider.create(ApplicationModule_ProvideLayoutInflaterFactory.create(builder.applicationModule, provideApplicationContextProvider));
    // The database chain starts here. Each step takes the previous provider, so the open helper,
    // master, session and DAO are created together on the first UserDao request.
    this.provideDevOpenHelperProvider = ScopedProvider.create(DBModule_ProvideDevOpenHelperFactory.create(builder.dBModule, provideApplicationContextProvider));
    this.provideDaoMasterProvider = ScopedProvider.create(DBModule_ProvideDaoMasterFactory.create(builder.dBModule, provideDevOpenHelperProvider));
    this.provideDaoSessionProvider = ScopedProvider.create(DBModule_ProvideDaoSessionFactory.create(builder.dBModule, provideDaoMasterProvider));
    this.providerUserDaoProvider = ScopedProvider.create(DBModule_ProviderUserDaoFactory.create(builder.dBModule, provideDaoSessionProvider));
    // The HTTP chain starts here. Both interceptors and the cache must exist before the API client
    // line that consumes them.
    this.provideCacheInterceptorProvider = ScopedProvider.create(ApplicationModule_ProvideCacheInterceptorFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.providerCacheProvider = ScopedProvider.create(ApplicationModule_ProviderCacheFactory.create(builder.applicationModule));
    this.provideHeaderInterceptorProvider = ScopedProvider.create(ApplicationModule_ProvideHeaderInterceptorFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideApiOkHttpClientProvider = ScopedProvider.create(ApplicationModule_ProvideApiOkHttpClientFactory.create(builder.applicationModule, provideCacheInterceptorProvider, providerCacheProvider, provideHeaderInterceptorProvider));
    this.provideOkHttpClientProvider = ScopedProvider.create(ApplicationModule_ProvideOkHttpClientFactory.create(builder.applicationModule, provideApiOkHttpClientProvider));
    this.provideOkHttpHelperProvider = ScopedProvider.create(ApplicationModule_ProvideOkHttpHelperFactory.create(builder.applicationModule, provideOkHttpClientProvider));
    // This single UserStorage is shared by RequestHelper and by the BaseApplication and
    // MessageService injectors. Login state set through any one of them is therefore seen by all.
    this.provideUserStorageProvider = ScopedProvider.create(ApplicationModule_ProvideUserStorageFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideNotificationManagerProvider = ScopedProvider.create(ApplicationModule_ProvideNotificationManagerFactory.create(builder.applicationModule, provideApplicationContextProvider));
    this.provideRequestHelperProvider = ScopedProvider.create(ApplicationModule_ProvideRequestHelperFactory.create(builder.applicationModule, provideApplicationContextProvider, provideUserStorageProvider));
    // A no-op injector for the Application supertype means no superclass fields are filled.
    // BaseApplication receives only the UserDao and UserStorage.
    this.baseApplicationMembersInjector = BaseApplication_MembersInjector.create(MembersInjectors.<android.app.Application>noOp(), providerUserDaoProvider, provideUserStorageProvider);
    this.messageServiceMembersInjector = MessageService_MembersInjector.create(MembersInjectors.<android.app.Service>noOp(), provideUserStorageProvider);
    this.provideSerializerProvider = ScopedProvider.create(ApplicationModule_ProvideSerializerFactory.create(builder.applicationModule));
    this.provideFileManagerProvider = ScopedProvider.create(ApplicationModule_ProvideFileManagerFactory.create(builder.applicationModule));
    // The category cache and the filter cache receive the same Serializer and FileManager
    // instances.
    this.provideCategoryCacheImplProvider = ScopedProvider.create(ApplicationModule_ProvideCategoryCacheImplFactory.create(builder.applicationModule, provideApplicationContextProvider, provideSerializerProvider, provideFileManagerProvider));
    this.providerFilterCacheImplProvider = ScopedProvider.create(ApplicationModule_ProviderFilterCacheImplFactory.create(builder.applicationModule, provideApplicationContextProvider, provideSerializerProvider, provideFileManagerProvider));
    // Search storage needs only the module, so one SearchStorage holds the filters for every
    // caller.
    this.providerSearchStorageProvider = ScopedProvider.create(ApplicationModule_ProviderSearchStorageFactory.create(builder.applicationModule));
  }

  @Override
  public Context getContext() {
    // Each getter calls get on a scoped provider. The first call creates the object and any
    // dependencies not yet built; later calls return that same object. Example: two calls to
    // getUserDao build the open helper, master, session and DAO once, during the first call.
    return provideApplicationContextProvider.get();
  }

  @Override
  public EventBus getBus() {
    return provideBusEventProvider.get();
  }

  @Override
  public LayoutInflater getLayoutInflater() {
    return provideLayoutInflaterProvider.get();
  }

  @Override
  public UserDao getUserDao() {
    return providerUserDaoProvider.get();
  }

  @Override
  public OkHttpHelper getOkHttpHelper() {
    return provideOkHttpHelperProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public UserStorage getUserStorage() {
    return provideUserStorageProvider.get();
  }

  @Override
  public NotificationManager getNotificationManager() {
    return provideNotificationManagerProvider.get();
  }

  @Override
  public RequestHelper getRequestHelper() {
    return provideRequestHelperProvider.get();
  }

  @Override
  public void inject(BaseApplication mApplication) {
    baseApplicationMembersInjector.injectMembers(mApplication);
  }

  @Override
  public void inject(BaseActivity mBaseActivity) {
    // No fields are bound for BaseActivity here, so a no-op injector is used and the call leaves
    // the activity unchanged.
    MembersInjectors.<BaseActivity>noOp().injectMembers(mBaseActivity);
  }

  @Override
  public void inject(MessageService mService) {
    // Fills MessageService's UserStorage field with the shared instance.
    messageServiceMembersInjector.injectMembers(mService);
  }

  @Override
  public CategoryCacheImpl getCategoryCache() {
    // Created lazily on first request, using the shared context, Serializer and FileManager.
    return provideCategoryCacheImplProvider.get();
  }

  @Override
  public FilterCacheImpl getFilterCacheImpl() {
    return providerFilterCacheImplProvider.get();
  }

  @Override
  public SearchStorage getSearchStorage() {
    return providerSearchStorageProvider.get();
  }

  /**
   * Collects the modules before construction. Setters reject null immediately, so build only has
   * to check for a module that was never set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private DBModule dBModule;

    private Builder() {
    }

    /**
     * A missing ApplicationModule stops the build, because almost every binding depends on it.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
          throw new IllegalStateException("applicationModule must be set");
      }
      if (dBModule == null) {
          // DBModule is created here when not supplied, so callers may skip dBModule entirely.
          this.dBModule = new DBModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Throws NullPointerException straight away rather than deferring the failure to build.
      if (applicationModule == null) {
          throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder dBModule(DBModule dBModule) {
      if (dBModule == null) {
          throw new NullPointerException("dBModule");
      }
      this.dBModule = dBModule;
      return this;
    }
  }
}
