/*
 * Supplies a DataRepository to the injection graph by pulling a Context, an Api and a Gson from
 * their providers on each get() call and passing them to DataModule.provideDataRepository. The
 * static create method is what the component calls; the factory itself caches nothing, so reuse
 * comes only from the provider wrapped around it.
 */
package com.dramerio.stickerpack.mihaitaboss.data;

import android.content.Context;

import com.google.gson.Gson;
import com.dramerio.stickerpack.mihaitaboss.data.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Api> stickersApiProvider;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideDataRepositoryFactory(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Api> stickersApiProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert stickersApiProvider != null;
    this.stickersApiProvider = stickersApiProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataRepository get() {
    // A null result from the module method becomes a NullPointerException with this message
    // instead of entering the graph.
    return Preconditions.checkNotNull(
        module.provideDataRepository(
            contextProvider.get(), stickersApiProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepository> create(
      DataModule module,
      Provider<Context> contextProvider,
      Provider<Api> stickersApiProvider,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideDataRepositoryFactory(
        module, contextProvider, stickersApiProvider, gsonProvider);
  }
}
