/*
 * Checks the more-packs bottom sheet end to end: the app fetches its pack list through an HTTP
 * proxy served from local files, and the tests inspect the sheet's state, its rows, the clicks
 * that expand and collapse it, and the store links its rows open. Each test starts its own server
 * and keeps it in cdn, so stopCdn shuts it down even when an assertion fails.
 */
package com.dramerio.stickerpack.mihaitaboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cdn.CdnServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class MorePacksTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The server the current test runs; null when none is left running.
     */
    private CdnServer cdn;

    @After
    public void stopCdn() {
        if (cdn != null) {
            cdn.stop();
        }
    }

    @Test
    public void packsFromTheCdnShowInTheCollapsedSheet() throws Exception {
        Activity activity = startWithPacks();
        RecyclerView packs = activity.findViewById(R.id.recycler_view_more);

        // Collapsed rather than hidden shows the fetch produced packs; the last assertion ties the
        // sticker list's bottom padding to the collapsed sheet size.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(activity));
        // Titles are checked at fixed positions, so the order of the served packs matters.
        assertEquals("Orange pack", ((TextView) packs.getChildAt(0).findViewById(R.id.txt_sticker_pack)).getText());
        assertEquals("Purple pack", ((TextView) packs.getChildAt(1).findViewById(R.id.txt_sticker_pack)).getText());
        // Row images load asynchronously through Glide, so the test waits until every attached row
        // has a drawable.
        assertTrue(Launch.idleUntil(() -> Launch.imagesLoaded(packs, R.id.img_sticker_pack)));
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.bottom_sheet_collapsed_size),
                activity.findViewById(R.id.recycler_view).getPaddingBottom());
    }

    @Test
    public void droppedAnswersLeaveTheSheetHidden() throws Exception {
        // Two served trees end without packs: one whose JSON holds only a title, and an empty
        // folder where the JSON request finds no file.
        File noPacks = folder.newFolder("no-packs");
        File json = new File(noPacks, "img/stickchat/stickers.json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), "{\"title\": \"no packs here\"}".getBytes("UTF-8"));

        // Each pass starts a fresh activity against a new server; both count as a received answer,
        // so the app logs success, yet the sheet must stay hidden.
        for (File served : new File[] {noPacks, folder.newFolder("empty")}) {
            cdn = new CdnServer(served.toPath());
            cdn.useAsProxy();
            assertHiddenAfterFetch(Launch.mainActivity().get(), "success");
            // Stopped here rather than in stopCdn because the next pass replaces cdn.
            cdn.stop();
        }
        // Cleared so stopCdn does not stop a server that is already stopped.
        cdn = null;
        // Port 0 picks a free port, and closing the socket at the end of the block leaves a port
        // where nothing listens, so the proxied request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Pointing the JVM's HTTP proxy at that closed port makes the fetch fail, which the
            // app logs as failure.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            assertHiddenAfterFetch(Launch.mainActivity().get(), "failure");
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void theHeaderTheIconAndTheOverlayOpenAndCloseTheSheet() throws Exception {
        Activity activity = startWithPacks();
        View overlay = activity.findViewById(R.id.overlay);
        View close = activity.findViewById(R.id.img_collapse_bottom_sheet);

        // Expanding must show the overlay and the close icon and send a see_more_stickers hit.
        click(activity, R.id.bottom_sheet_header, BottomSheetBehavior.STATE_EXPANDED);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(Launch.analyticsHits().contains("category=see_more_stickers"));

        click(activity, R.id.img_collapse_bottom_sheet, BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        click(activity, R.id.bottom_sheet_header, BottomSheetBehavior.STATE_EXPANDED);
        // Tapping the overlay is the third way to collapse the sheet.
        click(activity, R.id.overlay, BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void backCollapsesAnExpandedSheetBeforeLeaving() throws Exception {
        Activity activity = startWithPacks();
        click(activity, R.id.bottom_sheet_header, BottomSheetBehavior.STATE_EXPANDED);

        // The first back press only collapses the sheet; the activity must keep running.
        activity.onBackPressed();
        assertTrue(Launch.idleUntil(() -> sheetState(activity) == BottomSheetBehavior.STATE_COLLAPSED));
        assertFalse(activity.isFinishing());

        // With the sheet collapsed, back falls through and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAPackOpensItsStorePage() throws Exception {
        // Only a market viewer is installed, so the first, market start succeeds.
        installViewer("com.example.store", "Store", "market");
        Activity activity = startWithPacks();

        // Row 1 is the purple pack, whose package appears in the expected market link.
        tapPack(activity, 1);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.stickers.purple", store.getDataString());
        assertTrue(Launch.analyticsHits().contains("action=com.example.stickers.purple, category=open_play_store"));
    }

    @Test
    public void withoutAStoreAppAPackOpensTheStoreWebPage() throws Exception {
        // With only an https viewer and activity checks on, the market start throws
        // ActivityNotFoundException and the code falls back to the web page.
        installViewer("com.example.browser", "Browser", "https");
        Activity activity = startWithPacks();

        tapPack(activity, 0);

        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickers.orange",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Installs an app that views links of the scheme; starting an activity that no app takes now throws. */
    private static void installViewer(String packageName, String label, String scheme) {
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme(scheme);
        Launch.installApp(packageName, label, view);
        // checkActivities(true) makes startActivity throw when no installed activity matches, as
        // on a device; without it any started intent would just be recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Starts the app with the CDN stand-in serving its two packs, and waits for their rows. */
    private Activity startWithPacks() throws Exception {
        // The path is relative to the working directory the tests run in.
        cdn = new CdnServer(Paths.get("stubs/cdn/www"));
        cdn.useAsProxy();
        Activity activity = Launch.mainActivity().get();
        RecyclerView packs = activity.findViewById(R.id.recycler_view_more);
        // Waits for both rows and the collapsed state, since the fetch completes on a background
        // thread.
        assertTrue(Launch.idleUntil(() -> packs.getChildCount() == 2
                && sheetState(activity) == BottomSheetBehavior.STATE_COLLAPSED));
        return activity;
    }

    private static void assertHiddenAfterFetch(Activity activity, String answer) throws Exception {
        assertTrue(Launch.idleUntil(() -> {
            // The app logs success or failure under the response tag once the fetch ends; this log
            // line is the only completion signal the test waits on.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("response")) {
                if (item.msg.equals(answer)) {
                    return true;
                }
            }
            return false;
        }));
        // Cleared so the next pass in droppedAnswersLeaveTheSheetHidden cannot match this pass's
        // log line.
        ShadowLog.clear();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(activity));
        // A null adapter shows no pack list was ever attached to the sheet.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view_more)).getAdapter());
    }

    private static void click(Activity activity, int viewId, int state) throws Exception {
        activity.findViewById(viewId).performClick();
        assertTrue(Launch.idleUntil(() -> sheetState(activity) == state));
    }

    private static void tapPack(Activity activity, int position) throws Exception {
        RecyclerView packs = activity.findViewById(R.id.recycler_view_more);
        packs.getChildAt(position).performClick();
        // The condition is always true, so this runs a single looper round to let the click's work
        // finish before the started intent is read.
        Launch.idleUntil(() -> true);
    }

    private static int sheetState(Activity activity) {
        // Reads the state from the behavior attached to the sheet view, the same object the app
        // drives.
        return BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_more)).getState();
    }
}
