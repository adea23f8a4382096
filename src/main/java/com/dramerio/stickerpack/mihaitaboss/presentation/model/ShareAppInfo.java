/*
 * Describes one app a sticker can be shared to: its package name, its visible label and its icon.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.model;

import android.graphics.drawable.Drawable;

public class ShareAppInfo {

    public String packageName;
    public CharSequence visibleName;
    public Drawable icon;

    /**
     * Sets only the package name; the label and the icon stay null.
     */
    public static ShareAppInfo shareAppInfo(String packageName) {
        ShareAppInfo shareAppInfo = new ShareAppInfo();
        shareAppInfo.packageName = packageName;
        return shareAppInfo;
    }

}
