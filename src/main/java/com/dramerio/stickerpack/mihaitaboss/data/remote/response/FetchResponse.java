/*
 * Gson target for the top-level JSON object, whose packs array fills the list.
 */
package com.dramerio.stickerpack.mihaitaboss.data.remote.response;

import java.util.List;

public class FetchResponse {
    public List<StickerResponse> packs;
}
