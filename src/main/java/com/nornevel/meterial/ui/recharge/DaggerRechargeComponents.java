/*
 * Builds the object graph for RechargeActivity. Four unscoped providers fetch UserStorage,
 * Context, RequestHelper and OkHttpClient from the ApplicationComponent each time they are asked.
 * RechargePresenter_Factory combines those four into the presenter provider. The members injector
 * then gives the activity its storage and presenter providers. Builder requires an ActivityModule
 * and an ApplicationComponent, and it makes a RechargeModule when none is given.
 */
package com.nornevel.meterial.ui.recharge;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.components.retrofit.RequestHelper;
import com.nornevel.meterial.publiclibrary.components.storage.UserStorage;
import com.nornevel.meterial.publiclibrary.injector.component.ApplicationComponent;
import com.nornevel.meterial.publiclibrary.injector.module.ActivityModule;
import com.nornevel.meterial.publiclibrary.ui.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerRechargeComponents implements RechargeComponents {
  private Provider<UserStorage> getUserStorageProvider;
  private Provider<Context> getContextProvider;
  private Provider<RequestHelper> getRequestHelperProvider;
  private Provider<OkHttpClient> getOkHttpClientProvider;
  private Provider<RechargePresenter> rechargePresenterProvider;
  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  private DaggerRechargeComponents(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Every provider here copies the component reference when it is created and calls the
    // component's getter again on each get. A null result throws NullPointerException at once.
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
    this.getContextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Context get() {
        Context provided = applicationComponent.getContext();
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
    // The OkHttpClient comes from the ApplicationComponent, so the presenter uses whatever client
    // that component returns.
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
    // Order matters: this call takes the current values of the four fields above, and would get
    // nulls if it moved before them.
    this.rechargePresenterProvider = RechargePresenter_Factory.create(MembersInjectors.<RechargePresenter>noOp(), getContextProvider, getUserStorageProvider, getRequestHelperProvider, getOkHttpClientProvider);
    // The BaseActivity injector passed here does nothing, so only the storage and presenter
    // providers listed reach the activity.
    this.rechargeActivityMembersInjector = RechargeActivity_MembersInjector.create(MembersInjectors.<BaseActivity>noOp(), getUserStorageProvider, rechargePresenterProvider);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    // No ApplicationComponent getter has run before this point, because build only stores
    // references.
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    private RechargeModule rechargeModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * activityModule is verified before applicationComponent, so it is the first one reported when
     * both are missing. rechargeModule gets a default.
     */
    public RechargeComponents build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (rechargeModule == null) {
        this.rechargeModule = new RechargeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerRechargeComponents(this);
    }

    /**
     * Null arguments throw at once, and each setter overwrites any earlier value and returns this.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder rechargeModule(RechargeModule rechargeModule) {
      if (rechargeModule == null) {
        throw new NullPointerException("rechargeModule");
      }
      this.rechargeModule = rechargeModule;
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
