/*
 * Fills MainActivity's two injected fields from providers: injectMembers takes one value from each
 * provider per call, and each static helper sets a single field.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import com.dramerio.stickerpack.mihaitaboss.data.DataRepository;
import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public MainActivity_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    // These checks take effect only when Java assertions are enabled.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert analyticsHandlerProvider != null;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  /**
   * Factory with the same effect as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DataRepository> dataRepositoryProvider,
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new MainActivity_MembersInjector(dataRepositoryProvider, analyticsHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepository = dataRepositoryProvider.get();
    instance.analyticsHandler = analyticsHandlerProvider.get();
  }

  /**
   * Sets only dataRepository, calling get() on the given provider once per call.
   */
  public static void injectDataRepository(
      MainActivity instance, Provider<DataRepository> dataRepositoryProvider) {
    instance.dataRepository = dataRepositoryProvider.get();
  }

  /**
   * Sets only analyticsHandler, calling get() on the given provider once per call.
   */
  public static void injectAnalyticsHandler(
      MainActivity instance, Provider<AnalyticsHandler> analyticsHandlerProvider) {
    instance.analyticsHandler = analyticsHandlerProvider.get();
  }
}
