/*
 * Dagger helper that sets MoreAdapter's analyticsHandler field from a Provider. It works either
 * through an instance built with create or through the static injectAnalyticsHandler.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.screen.main;

import com.dramerio.stickerpack.mihaitaboss.handler.AnalyticsHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreAdapter_MembersInjector implements MembersInjector<MoreAdapter> {
  private final Provider<AnalyticsHandler> analyticsHandlerProvider;

  public MoreAdapter_MembersInjector(Provider<AnalyticsHandler> analyticsHandlerProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later, in injectMembers.
    assert analyticsHandlerProvider != null;
    this.analyticsHandlerProvider = analyticsHandlerProvider;
  }

  public static MembersInjector<MoreAdapter> create(
      Provider<AnalyticsHandler> analyticsHandlerProvider) {
    return new MoreAdapter_MembersInjector(analyticsHandlerProvider);
  }

  @Override
  public void injectMembers(MoreAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsHandler = analyticsHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
   */
  public static void injectAnalyticsHandler(
      MoreAdapter instance, Provider<AnalyticsHandler> analyticsHandlerProvider) {
    instance.analyticsHandler = analyticsHandlerProvider.get();
  }
}
