/*
 * Streams a bundled asset into a file in 8 KB chunks, closing both streams on every path,
 * including when the destination cannot be opened.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copies an asset byte for byte to the given file path, replacing the file if it exists.
     */
    public static void copyAssetFile(Context context, String assetPath, String destPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);
        try {
            // Opened inside the outer try so the asset stream still closes when the destination
            // cannot be created, for example when a parent path is a plain file.
            OutputStream out = new FileOutputStream(destPath);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 only at end of stream and may fill less than the buffer, so only
                // the bytes actually read are written.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
