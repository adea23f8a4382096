/*
 * Adapts RemoteModule.provideOkHttpClient to Factory: get() returns whatever client the module
 * builds on that call and rejects null with a NullPointerException, while create is the static way
 * to obtain the factory.
 */
package com.dramerio.stickerpack.mihaitaboss.data.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RemoteModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  public RemoteModule_ProvideOkHttpClientFactory(RemoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(RemoteModule module) {
    return new RemoteModule_ProvideOkHttpClientFactory(module);
  }
}
