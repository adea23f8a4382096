/*
 * Supplies one Gson and one DataRepository for the whole graph; the repository gets that same Gson
 * together with the Api and Context that other modules provide.
 */
package com.dramerio.stickerpack.mihaitaboss.data;

import android.content.Context;

import com.google.gson.Gson;
import com.dramerio.stickerpack.mihaitaboss.data.remote.Api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(Context context, Api stickersApi, Gson gson) {
        return new DataRepository(context, stickersApi, gson);
    }
}
