/*
 * Plain value holder for one entry of the more-packs list: its name, preview URL and package id,
 * all public and mutable.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.model;

public class MoreStickerPacks {
    public String packName;
    public String previewUrl;
    public String packageId;

    public MoreStickerPacks(String packName, String previewUrl, String packageId) {
        this.packName = packName;
        this.previewUrl = previewUrl;
        this.packageId = packageId;
    }

}
