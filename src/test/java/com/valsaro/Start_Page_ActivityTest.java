/*
 * Follows the launcher through the splash to the start page and checks where its two buttons lead.
 * It then checks the back key: with the shared count at 0, the first back opens ExitPage and the
 * second one leaves.
 */
package com.valsaro;

import static com.valsaro.Screens.follow;
import static com.valsaro.Screens.launch;
import static com.valsaro.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start_Page_ActivityTest {

    @Test
    public void launcherShowsSplashThenStartPageWhoseButtonsOpenContent1AndAboutPage() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreen_Activity);
        // The splash has already finished by the end of launch's two-second idle.
        assertTrue(splash.isFinishing());
        Activity start = follow(splash);
        assertTrue(start instanceof Start_Page_Activity);

        start.findViewById(R.id.start).performClick();
        assertEquals(Content1.class.getName(), started(start));
        start.findViewById(R.id.info).performClick();
        assertEquals(About_Page.class.getName(), started(start));
    }

    @Test
    public void backOpensExitPageTheFirstTimeAndLeavesTheSecond() {
        // The count is static and ExitPageTest changes it too, so it is set to 0 here.
        SplashScreen_Activity.doubletapdisplay = 0;
        Start_Page_Activity start = Robolectric.buildActivity(Start_Page_Activity.class).setup().get();

        start.onBackPressed();
        assertEquals(ExitPage.class.getName(), started(start));
        assertFalse(start.isFinishing());

        start.onBackPressed();
        assertTrue(start.isFinishing());
        // The ExitPage request was already taken by started, so null means the second back started
        // nothing.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
