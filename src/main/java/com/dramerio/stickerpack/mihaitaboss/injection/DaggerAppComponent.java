/*
 * Implements AppComponent by wiring module factories into a chain of providers once, at
 * construction, and answering each getter and inject call from those providers. Builder collects
 * the three modules, with AppModule mandatory, and build() creates the component, whose
 * constructor runs initialize. Every provider except the MoreAdapter injector is wrapped in
 * DoubleCheck, so each dependency is created lazily on first request and then reused for the life
 * of this component instance.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.dramerio.stickerpack.mihaitaboss.component.StickersApplication;
import com.dramerio.stickerpack.mihaitaboss.data.DataModule;
import com.dramerio.stickerpack.mihaitaboss.data.DataModule_ProvideDataRepositoryFactory;
import com.dramerio.stickerpack.mihaitaboss.data.DataModule_ProvideGsonFactory;
import com.dramerio.stickerpack.mihaitaboss.data.DataRepository;
import com.dramerio.stickerpack.mihaitaboss.data.remote.Api;
import com.dramerio.stickerpack.mihaitaboss.data.remote.RemoteModule;
import com.dramerio.stickerpack.mihaitaboss.data.remote.RemoteModule_ProvideOkHttpClientFactory;
import com.dramerio.stickerpack.mihaitaboss.data.remote.RemoteModule_ProvideRetrofitFactory;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;
import com.dramerio.stickerpack.mihaitaboss.presentation.screen.main.MoreAdapter;
import com.dramerio.stickerpack.mihaitaboss.presentation.screen.main.MoreAdapter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<AnalyticsHandler> provideAnalyticsProvider;

  private MembersInjector<MoreAdapter> moreAdapterMembersInjector;

  private Provider<Gson> provideGsonProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Api> provideRetrofitProvider;

  private Provider<DataRepository> provideDataRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which ensures the modules are set; the
   * assert is checked only when Java assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to factories created after it, so moving a line above
   * its dependency would hand a null field to a factory. For example the Context provider is built
   * from the Application provider, and the Tracker provider from the Context provider, which then
   * feeds the analytics provider.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.appModule, provideApplicationProvider));

    this.provideTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideTrackerFactory.create(builder.appModule, provideContextProvider));

    this.provideAnalyticsProvider =
        DoubleCheck.provider(
            AppModule_ProvideAnalyticsFactory.create(builder.appModule, provideTrackerProvider));

    // Not wrapped in DoubleCheck; the injector draws from the cached analytics provider it is
    // given, so injected adapters share one AnalyticsHandler.
    this.moreAdapterMembersInjector =
        MoreAdapter_MembersInjector.create(provideAnalyticsProvider);

    this.provideGsonProvider =
        DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(RemoteModule_ProvideOkHttpClientFactory.create(builder.remoteModule));

    // The Gson provider is shared with the repository provider below, so the Api and the
    // DataRepository receive the same Gson instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRetrofitFactory.create(
                builder.remoteModule, provideGsonProvider, provideOkHttpClientProvider));

    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataRepositoryFactory.create(
                builder.dataModule, provideContextProvider, provideRetrofitProvider, provideGsonProvider));
  }

  @Override
  public void inject(StickersApplication app) {
    // Injects nothing: the no-op injector leaves the application untouched.
    MembersInjectors.<StickersApplication>noOp().injectMembers(app);
  }

  @Override
  public void inject(MoreAdapter adapter) {
    moreAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public DataRepository dataRepository() {
    return provideDataRepositoryProvider.get();
  }

  @Override
  public AnalyticsHandler analytics() {
    return provideAnalyticsProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private RemoteModule remoteModule;

    private Builder() {}

    /**
     * A missing AppModule fails here with an IllegalStateException naming the class, while
     * DataModule and RemoteModule fall back to freshly created instances when not set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns the builder for
     * chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }
  }
}
