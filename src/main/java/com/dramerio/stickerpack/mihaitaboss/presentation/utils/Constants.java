/*
 * Groups string constants for asset paths and a file provider suffix.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

public interface Constants {

    String ANDROID_ASSETS_URI = "file:///android_asset/";
    String ASSETS_PATH_STICKERS = "stickers";
    String FILE_PROVIDER_SUFFIX = ".fileprovider";
    /**
     * Built from ASSETS_PATH_STICKERS, so it yields "stickers/" and follows any change to that
     * name.
     */
    String STICKERS_STORAGE_PATH = ASSETS_PATH_STICKERS + "/";
}
