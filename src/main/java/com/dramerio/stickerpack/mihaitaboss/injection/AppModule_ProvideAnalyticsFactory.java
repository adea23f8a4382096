/*
 * Builds an AnalyticsHandler for the graph by taking a Tracker from its provider and passing it to
 * AppModule.provideAnalytics on every get() call. The component wraps this factory in a caching
 * provider, so the module method runs once per component.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import com.google.android.gms.analytics.Tracker;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<AnalyticsHandler> {
  private final AppModule module;

  private final Provider<Tracker> trackerProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Tracker> trackerProvider) {
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsHandler get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAnalytics(trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsHandler> create(
      AppModule module, Provider<Tracker> trackerProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, trackerProvider);
  }
}
