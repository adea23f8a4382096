/*
 * Declares the Retrofit call that fetches the sticker-pack JSON with a fixed User-Agent header,
 * its path resolved against the Retrofit instance's base URL.
 */
package com.dramerio.stickerpack.mihaitaboss.data.remote;

import com.dramerio.stickerpack.mihaitaboss.data.remote.response.FetchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface Api {

    String CDN_URL = "http://themecdn.sticker-maker.example/";

    @GET("img/stickchat/stickers.json")
    @Headers("User-Agent: android")
    Call<FetchResponse> getStickerPacks();

}
