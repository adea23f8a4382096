/*
 * Checks the sticker share flow: tapping a sticker opens a share sheet listing the apps that
 * accept images, and tapping an app copies the sticker into app storage and sends a content uri to
 * that package alone. The tests cover the order of the app list, the sent intent and its bytes, a
 * failed copy, rebuilding the sheet from saved state, and an empty list.
 */
package com.dramerio.stickerpack.mihaitaboss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.stickerpack.mihaitaboss.presentation.screen.main.BottomSheetShareDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * A distinct drawable whose identity the first test checks, proving row icons come from the
     * package manager.
     */
    private final Drawable messengerIcon = new ColorDrawable(Color.BLUE);

    @Test
    public void tappingAStickerListsTheImageAppsWithMessagingAppsFirst() throws Exception {
        installApps();
        Activity activity = Launch.mainActivity().get();

        RecyclerView apps = tapSticker(activity, 1);

        // Gallery sorts first by name, so this order shows the two messaging packages moved ahead
        // of it, with their own order fixed too.
        assertEquals(Arrays.asList("Messenger", "WhatsApp", "Gallery"), names(apps));
        assertSame(messengerIcon, ((ImageView) apps.getChildAt(0).findViewById(R.id.app_icon)).getDrawable());
    }

    @Test
    public void tappingAnAppSendsTheStickerToItAloneAndClosesTheSheet() throws Exception {
        installApps();
        Activity activity = Launch.mainActivity().get();
        RecyclerView apps = tapSticker(activity, 0);
        // Read before the click, because the sheet is gone afterwards.
        String fileName = sheet(activity).currentSticker.fileName;

        // Row 1 is the second messaging package, whose package name the sent intent must carry.
        apps.getChildAt(1).performClick();
        Launch.idleUntil(() -> sheet(activity) == null);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        // Without the read grant the receiving app could not open the content uri.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The uri joins the file provider authority, the stickers path and the file name.
        assertEquals("content://com.stickers.messenger.kitty.fileprovider/stickers/" + fileName, uri.toString());
        byte[] asset = Files.readAllBytes(new File("src/main/assets/stickers", fileName).toPath());
        // The copied file and the provider stream must both equal the asset bytes, checking the
        // copy and the provider mapping together.
        assertArrayEquals(asset, Files.readAllBytes(new File(activity.getFilesDir(), "stickers/" + fileName).toPath()));
        assertArrayEquals(asset, read(activity.getContentResolver().openInputStream(uri)));
        assertTrue(Launch.analyticsHits().contains("action=" + fileName + ", category=share_sticker"));
        assertNull(sheet(activity));
    }

    @Test
    public void aFailedCopyTellsTheUserAndSendsNothing() throws Exception {
        installApps();
        Activity activity = Launch.mainActivity().get();
        assertTrue(new File(activity.getFilesDir(), "stickers").createNewFile());
        RecyclerView apps = tapSticker(activity, 0);

        apps.getChildAt(1).performClick();
        Launch.idleUntil(() -> sheet(activity) == null);

        // Nothing is started; a toast with share_failed is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSheetKeepsItsStickerThroughSavedState() throws Exception {
        installApps();
        ActivityController<? extends Activity> first = Launch.mainActivity();
        tapSticker(first.get(), 2);
        BottomSheetShareDialogFragment before = sheet(first.get());
        Bundle saved = new Bundle();
        // Saves state, then tears the first activity down as the system does before recreating it.
        first.saveInstanceState(saved).pause().stop().destroy();

        // Writing the bundle to a Parcel and reading it back forces the sticker through
        // writeToParcel and the Parcel constructor instead of reusing the same object.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        Activity second = Robolectric.buildActivity(first.get().getClass(), first.get().getIntent())
                .setup(restored).get();
        // The fragment manager restores the sheet while the new activity starts; the wait covers
        // any transaction still queued.
        Launch.idleUntil(() -> sheet(second) != null);

        BottomSheetShareDialogFragment after = sheet(second);
        // A new fragment instance with equal sticker fields shows the sticker came back through
        // the parcel.
        assertNotSame(before, after);
        assertEquals(before.currentSticker.fileName, after.currentSticker.fileName);
        assertEquals(before.currentSticker.imageUri, after.currentSticker.imageUri);
    }

    @Test
    public void theSheetIsEmptyWhenNoAppTakesImages() throws Exception {
        Activity activity = Launch.mainActivity().get();

        // installApps is skipped, so no activity takes image sends and the sheet opens with an
        // empty adapter.
        assertEquals(0, tapSticker(activity, 0).getAdapter().getItemCount());
    }

    /** Two messaging apps that the code puts first, and another app that sorts before them by name. */
    private void installApps() {
        IntentFilter imageShare = new IntentFilter(Intent.ACTION_SEND);
        imageShare.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            imageShare.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        Launch.installApp("com.example.gallery", "Gallery", imageShare);
        Launch.installApp("com.facebook.orca", "Messenger", imageShare);
        Launch.installApp("com.whatsapp", "WhatsApp", imageShare);
        // Only this package gets a custom icon, which the first test compares by identity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon("com.facebook.orca", messengerIcon);
    }

    private static RecyclerView tapSticker(Activity activity, int position) throws InterruptedException {
        RecyclerView stickers = activity.findViewById(R.id.recycler_view);
        // Waits until the row at position is attached, since stickers appear after the first
        // layout.
        Launch.idleUntil(() -> stickers.getChildCount() > position);
        stickers.getChildAt(position).performClick();
        // The dialog exists only once the fragment has created it, so both checks must hold before
        // its views are looked up.
        Launch.idleUntil(() -> sheet(activity) != null && sheet(activity).getDialog() != null);
        RecyclerView apps = sheet(activity).getDialog().findViewById(R.id.recycler_view_apps);
        // Waits until every adapter item is attached as a row so names() sees the whole list; with
        // zero items this holds at once.
        Launch.idleUntil(() -> apps.getChildCount() == apps.getAdapter().getItemCount());
        return apps;
    }

    private static BottomSheetShareDialogFragment sheet(Activity activity) {
        // Looked up by the tag share_sheet, which must match the tag the app shows the sheet with.
        return (BottomSheetShareDialogFragment)
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("share_sheet");
    }

    private static List<String> names(RecyclerView apps) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            names.add(((TextView) apps.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until end of stream and closes in afterwards, so the caller must not reuse the
        // stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
