/*
 * Gson target for one pack entry; field names match the JSON keys.
 */
package com.dramerio.stickerpack.mihaitaboss.data.remote.response;

public class StickerResponse {
    public String title;
    public String img_url;
    public String package_name;
}
