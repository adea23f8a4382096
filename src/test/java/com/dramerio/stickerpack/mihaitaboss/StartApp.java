/*
 * One manual test: a proxy-backed launch, a wait on two image lists, then an off-screen render of
 * the whole window into a PNG file under target.
 */
package com.dramerio.stickerpack.mihaitaboss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cdn.CdnServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/**
 * The app's start (README): runs the CDN stand-in on stubs/cdn/www, launches the app under Robolectric as
 * its manifest declares it, lets the packs fetch and the images load, and saves a screenshot of the main
 * screen. `mvn test -Dtest=StartApp` runs it; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        CdnServer cdn = new CdnServer(Paths.get("stubs/cdn/www"));
        // The proxy properties must be set before the launch, so the pack fetch at start goes to
        // the local server.
        cdn.useAsProxy();
        Activity activity = Launch.mainActivity().get();
        final RecyclerView stickers = activity.findViewById(R.id.recycler_view);
        final RecyclerView packs = activity.findViewById(R.id.recycler_view_more);
        Launch.idleUntil(() -> Launch.imagesLoaded(stickers, R.id.img)
                && Launch.imagesLoaded(packs, R.id.img_sticker_pack));
        // Stopping also clears the proxy properties, so later code in the same JVM does not route
        // through a closed port.
        cdn.stop();

        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view, which the w360dp-h640dp-xhdpi qualifiers give at 2 pixels per
        // dp, so 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of the main screen: " + file);
    }
}
