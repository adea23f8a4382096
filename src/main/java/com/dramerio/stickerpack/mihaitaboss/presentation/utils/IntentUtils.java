/*
 * Builds outgoing intents: a generic image share and a store page view that falls back to the web
 * page.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * An image send intent carrying the given uri as its stream.
     */
    public static Intent newImageIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets any activity that accepts image shares resolve the intent; no
        // package is set here, so the caller chooses the target.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    /**
     * Opens the package's page in the store app, or its web page where no app takes market links.
     */
    public static void openPlayStore(Context context, String packageName) {
        try {
            // ActivityNotFoundException arises only when no activity handles the market scheme;
            // the fallback start is not guarded, so with no browser either the exception
            // propagates to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
