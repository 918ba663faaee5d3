/*
 * Checks ExitPage's keys and buttons and its app wall. Back is ignored, the rate button opens the
 * store page, No resets the start page's back count and brings that page forward, and Yes
 * finishes. The app wall is checked online and after goOffline.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static com.valsaro.Screens.goOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitPageTest {

    @Test
    public void noRestartsYesFinishesBackDoesNothingAndRateOpensTheStorePage() {
        ExitPage exit = Robolectric.buildActivity(ExitPage.class).setup().get();
        exit.onBackPressed();
        // Back is swallowed: the page stays open.
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.home).performClick();
        assertEquals("market://details?id=com.valsaro", shadowOf(exit).getNextStartedActivity().getDataString());

        // The count is set to 1 first, so No is seen to reset it to 0 rather than just leave it.
        SplashScreen_Activity.doubletapdisplay = 1;
        exit.findViewById(R.id.no).performClick();
        assertBroughtForward(Start_Page_Activity.class, exit);
        assertEquals(0, SplashScreen_Activity.doubletapdisplay);

        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void appWallFillsTheLayoutOnlyWhenOnline() {
        ViewGroup online = (ViewGroup) Robolectric.buildActivity(ExitPage.class).setup().get().findViewById(R.id.recyclerView_layout);
        // Online, the app wall adds exactly one child to recyclerView_layout; offline it adds
        // none.
        assertEquals(1, online.getChildCount());

        goOffline();
        ViewGroup offline = (ViewGroup) Robolectric.buildActivity(ExitPage.class).setup().get().findViewById(R.id.recyclerView_layout);
        assertEquals(0, offline.getChildCount());
    }
}
