/*
 * Wires the filter screen's graph. The builder must carry ActivityModule and ApplicationComponent.
 * initialize makes a component-scoped Activity provider plus one provider each for SearchStorage,
 * UserStorage, the filter cache, RequestHelper and OkHttpClient, each looking up
 * ApplicationComponent on every request. All six feed FilterPresenter_Factory. The presenter,
 * SearchStorage and filter cache providers feed the activity's injector, so FilterActivity reads
 * SearchStorage and the cache through the same providers as its presenter.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.app.Activity;

import com.nornevel.meterial.publiclibrary.cache.FilterCacheImpl;
import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.SearchStorage;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule_ProvideActivityFactory;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerFilterComponent implements FilterComponent {
  /**
   * Assigned only in initialize, in dependency order.
   */
  private Provider<Activity> provideActivityProvider;
  private Provider<SearchStorage> getSearchStorageProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<FilterCacheImpl> getFilterCacheImplProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<FilterPresenter> filterPresenterProvider;
  private MembersInjector<FilterActivity> filterActivityMembersInjector;

  private DaggerFilterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The scoped wrapper keeps the first Activity it produces, so every consumer in this component
    // sees the same instance.
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    this.getSearchStorageProvider = new Factory<SearchStorage>() {
      // The component reference is fixed at initialize; SearchStorage itself is fetched from it on
      // each get.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public SearchStorage get() {
        SearchStorage provided = applicationComponent.getSearchStorage();
        // A null from the component is rejected here with a NullPointerException, so it cannot
        // reach the presenter or the activity.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getUserStorageProvider = new Factory<UserStorage>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserStorage get() {
        UserStorage provided = applicationComponent.getUserStorage();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Supplies the same cache type that FilterActivity reads directly in initData.
    this.getFilterCacheImplProvider = new Factory<FilterCacheImpl>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public FilterCacheImpl get() {
        FilterCacheImpl provided = applicationComponent.getFilterCacheImpl();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getRequestHelperProvider = new Factory<RequestHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public RequestHelper get() {
        RequestHelper provided = applicationComponent.getRequestHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.getOkHttpClientProvider = new Factory<OkHttpClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public OkHttpClient get() {
        OkHttpClient provided = applicationComponent.getOkHttpClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Must run after all six providers are assigned, because it reads those fields at this point;
    // an earlier call would capture nulls. No members injection is applied to the presenter.
    this.filterPresenterProvider = FilterPresenter_Factory.create(MembersInjectors.<FilterPresenter>noOp(), provideActivityProvider, getSearchStorageProvider, getUserStorageProvider, getFilterCacheImplProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // Gives the activity injector the presenter, SearchStorage and filter cache providers, the
    // three types of FilterActivity's @Inject fields; BaseActivity's fields get a no-op injector.
    this.filterActivityMembersInjector = FilterActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), filterPresenterProvider, getSearchStorageProvider, getFilterCacheImplProvider);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    // Called from FilterActivity.initInjector once the builder is complete; after it returns, the
    // activity's injected fields are set.
    filterActivityMembersInjector.injectMembers(filterActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private FilterModule filterModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing activityModule or applicationComponent is an IllegalStateException at build;
     * filterModule is optional and defaults to a new FilterModule, though FilterActivity passes
     * one anyway.
     */
    public FilterComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (filterModule == null) {
        this.filterModule = new FilterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFilterComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * A null argument is refused immediately with a NullPointerException instead of being left for
     * build.
     */
    public Builder filterModule(FilterModule filterModule) {
      if (filterModule == null) {
        throw new NullPointerException("filterModule");
      }
      this.filterModule = filterModule;
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
