/*
 * Builds the city select screen's object graph from an application component. Four providers
 * forward to that component, a presenter factory takes those providers, and a members injector
 * hands the presenter to the activity. The builder must receive the application component and an
 * activity module before build. Then initialize wires the providers in dependency order, and
 * inject only runs the stored injector. No provider caches, so each value is fetched again from
 * the application component whenever a provider is asked.
 */
package com.nornevel.meterial.homemodule.ui.AddressSelect;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The fields are set once in initialize and only read after that, by inject.
 */
public final class DaggerCitySelectComponent implements CitySelectComponent {
  private Provider<Context> getContextProvider;
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<CitySelectPresenter> citySelectPresenterProvider;
  private MembersInjector<CitySelectActivity> citySelectActivityMembersInjector;

  private DaggerCitySelectComponent(Builder builder) {
    // This assert only runs when Java assertions are enabled; build is its only caller and always
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This covers the raw MembersInjector casts of the no-op injectors below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getContextProvider = new Factory<Context>() {
      // Each factory copies the application component into its own final field when it is made, so
      // changing the builder after build does not affect it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        // The component is asked again on every get; a null answer becomes a NullPointerException
        // rather than a null dependency.
        Context provided = applicationComponent.getContext();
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
    // The four providers must be assigned above this line, because Java passes their current field
    // values and one not yet set would be handed over as null; MembersInjectors.noOp injects
    // nothing.
    this.citySelectPresenterProvider = CitySelectPresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), getContextProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The presenter provider is passed, not a presenter, so the injector decides when a presenter
    // is obtained.
    this.citySelectActivityMembersInjector = CitySelectActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), citySelectPresenterProvider);
  }

  @Override
  public void inject(CitySelectActivity citySelectActivity) {
    // Call this before the activity uses its injected members.
    citySelectActivityMembersInjector.injectMembers(citySelectActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ActivityModule activityModule;
    private CitySelectModule citySelectModule;

    private Builder() {
    }

    /**
     * The checks run in field order: a missing activity module fails first, then a missing
     * application component; only the select module gets a default.
     */
    public CitySelectComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (citySelectModule == null) {
        this.citySelectModule = new CitySelectModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerCitySelectComponent(this);
    }

    /**
     * Setters reject null at once with the argument's name, so the state checks in build only
     * catch setters that were never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder citySelectModule(CitySelectModule citySelectModule) {
      if (citySelectModule == null) {
        throw new NullPointerException("citySelectModule");
      }
      this.citySelectModule = citySelectModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
