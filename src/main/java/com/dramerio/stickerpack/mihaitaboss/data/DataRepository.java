/*
 * Loads the sticker-pack list from the remote Api in the background and hands it to a
 * StickersLoadListener as MoreStickerPacks models. The Context and Gson are only stored;
 * fetchStickerPacks uses just the Api.
 */
package com.dramerio.stickerpack.mihaitaboss.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dramerio.stickerpack.mihaitaboss.data.remote.Api;
import com.dramerio.stickerpack.mihaitaboss.data.remote.response.FetchResponse;
import com.dramerio.stickerpack.mihaitaboss.data.remote.response.StickerResponse;
import com.dramerio.stickerpack.mihaitaboss.presentation.model.MoreStickerPacks;
import com.dramerio.stickerpack.mihaitaboss.presentation.screen.main.StickersLoadListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataRepository {

    private Gson gson;
    private Context context;
    private Api stickersApi;

    public DataRepository(Context context, Api stickersApi, Gson gson) {
        this.context = context;
        this.stickersApi = stickersApi;
        this.gson = gson;
    }

    public void fetchStickerPacks(final StickersLoadListener listener) {
        stickersApi.getStickerPacks().enqueue(new Callback<FetchResponse>() {
            @Override
            public void onResponse(Call<FetchResponse> call, Response<FetchResponse> response) {
                Log.d("response", "success");
                // The listener is called only when both the body and its packs list are present.
                // An empty list still reaches it as an empty result, while a missing body or list
                // ends with no call.
                if (response.body() != null && response.body().packs != null) {
                    List<MoreStickerPacks> packs = new ArrayList<MoreStickerPacks>();
                    for (StickerResponse pack: response.body().packs) {
                        // Entries map field for field: title, img_url and package_name become the
                        // three constructor arguments, in that order.
                        packs.add(new MoreStickerPacks(pack.title, pack.img_url, pack.package_name));
                    }
                    listener.onLoad(packs);
                }
            }

            @Override
            public void onFailure(Call<FetchResponse> call, Throwable t) {
                // On failure only a log line is written, and the listener receives no call.
                Log.d("response", "failure");
            }
        });
    }

}
