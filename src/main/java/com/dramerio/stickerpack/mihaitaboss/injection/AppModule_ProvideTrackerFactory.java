/*
 * Obtains the analytics Tracker from AppModule.provideTracker using the Context that its provider
 * yields, one link after the Context factory in the Application, Context, Tracker chain.
 */
package com.dramerio.stickerpack.mihaitaboss.injection;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTrackerFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // Each get() asks the module for a tracker again; nothing here remembers the previous one, and
    // a null tracker raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTracker(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTrackerFactory(module, contextProvider);
  }
}
