/*
 * Test helpers that drive the real app under Robolectric: they start the launcher activity,
 * register fake installed apps, pump the main looper until a condition holds, and read what was
 * logged under the analytics tag. Tests call installApp before mainActivity when the app must see
 * those packages at startup, and use idleUntil wherever work finishes on other threads.
 */
package com.dramerio.stickerpack.mihaitaboss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does: the launcher activity that the manifest declares, in the Application
 * that Robolectric made from the manifest.
 */
public final class Launch {

    /**
     * Returns the controller rather than the activity so a test can drive the lifecycle further,
     * as the saved-state test does.
     */
    public static ActivityController<? extends Activity> mainActivity() throws ReflectiveOperationException {
        // Robolectric runs every test in one process but drops what the main looper held between them: a
        // Glide of its own, as in a new process, keeps loads that an earlier test left pending from
        // holding up this test's.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        // Resolves whichever activity the manifest marks as launcher, so tests follow the manifest
        // instead of naming an activity class; a manifest without a launcher makes intent null
        // here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen with its first layout done.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Installs an app in Robolectric's package manager: one activity, under the given label, with that filter. */
    public static void installApp(String packageName, String label, IntentFilter filter) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity name is the package name plus .Main, so each package registers exactly one
        // activity.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    /** Runs the main looper until done holds, for ten seconds at most; tells whether it held. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper by 100 ms of virtual time and sleeps 20 ms of real time
        // so that background threads, such as network and image loads, can post their results; the
        // ten-second limit is measured in real time.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is tested only after idling, so even a condition that is already true
            // costs one round, which tapPack relies on.
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** What the analytics stand-in logged, a hit a line. */
    public static String analyticsHits() {
        StringBuilder hits = new StringBuilder();
        // Reads what Robolectric's log captured under that tag; one message per line lets callers
        // match a key=value fragment with contains().
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            hits.append(item.msg).append('\n');
        }
        return hits.toString();
    }

    /** Tells whether the list has rows and every row's image of that id has its drawable. */
    public static boolean imagesLoaded(RecyclerView list, int imageId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(imageId)).getDrawable() == null) {
                return false;
            }
        }
        // An empty list yields false, so waiting on this also waits for rows to appear; only
        // attached rows are checked, not items scrolled off screen.
        return list.getChildCount() > 0;
    }
}
