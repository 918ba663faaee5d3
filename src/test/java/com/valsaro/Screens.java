/*
 * Helpers that let tests follow the app's navigation. started and assertBroughtForward take a
 * screen's latest request off its shadow. follow and build turn such a request into a built,
 * started and resumed activity. launch begins from the manifest's launcher intent, and goOffline
 * removes the active network.
 */
package com.valsaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Follows the screens that a screen starts, as the system would. */
class Screens {
    /**
     * Together these flags reuse an open copy of the target screen and clear the screens above it;
     * assertBroughtForward requires both.
     */
    static final int TO_FRONT = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /** The class name of the screen that the given one asked for last. */
    static String started(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's list, so a later call sees a
        // different request, or null once none is left.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Asserts that the given screen asked last to bring the other one forward. */
    static void assertBroughtForward(Class<? extends Activity> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The mask lets other flags through. CLEAR_TOP plus SINGLE_TOP plus NEW_TASK passes, but
        // CLEAR_TOP alone fails.
        assertEquals(TO_FRONT, intent.getFlags() & TO_FRONT);
    }

    /** Starts the manifest's launcher screen and waits out the splash; returns the splash. */
    static Activity launch() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valsaro");
        Activity splash = build(launch);
        // Two seconds is the splash's delayTime, so by the time this returns its runnable has
        // requested the start page and finished the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /** Takes the device off its network. */
    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Builds the screen that the given one asked for last. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        return build(shadowOf(from).getNextStartedActivity());
    }

    static Activity build(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, and the same intent is passed to
        // the activity, so any extras and flags reach it.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
