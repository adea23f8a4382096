/*
 * Supplies the network stack as singletons: one OkHttpClient and an Api implementation that
 * Retrofit builds over it.
 */
package com.dramerio.stickerpack.mihaitaboss.data.remote;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RemoteModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    @Provides
    @Singleton
    Api provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Every Api request goes to Api.CDN_URL through the shared client, and bodies are decoded
        // with the injected Gson, so Gson settings here also govern how responses are parsed.
        return new Retrofit.Builder()
                .baseUrl(Api.CDN_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(Api.class);
    }
}
