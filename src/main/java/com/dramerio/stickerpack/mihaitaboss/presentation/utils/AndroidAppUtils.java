/*
 * Helper around a PackageManager icon lookup for other apps; callers must handle the null it
 * returns for unknown packages.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AndroidAppUtils {

    /**
     * The installed app's icon, or null when the package is not installed.
     */
    public static Drawable appIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
