/*
 * Checks About_Page's buttons and its ad strip under Robolectric. Each click's request is taken
 * off the activity's shadow and compared. The banner area is checked twice: once with the default
 * network and once on a screen built after goOffline.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static com.valsaro.Screens.goOffline;
import static com.valsaro.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class About_PageTest {

    @Test
    public void buttonsOpenPrivacyGetVideoStorePageAndStartPage() {
        About_Page about = Robolectric.buildActivity(About_Page.class).setup().get();
        about.findViewById(R.id.privacy).performClick();
        assertEquals(PrivicyPolocy.class.getName(), started(about));
        about.findViewById(R.id.next).performClick();
        assertEquals(GetVideoActivity.class.getName(), started(about));

        about.findViewById(R.id.likeit).performClick();
        // The store intent names no component, so started() can't be used; its action and data are
        // compared instead.
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.valsaro", rate.getDataString());

        about.findViewById(R.id.back).performClick();
        // The back button must bring the existing start page forward, not only start a new one.
        assertBroughtForward(Start_Page_Activity.class, about);
    }

    @Test
    public void bannerStripShowsOnlyWhenOnline() {
        ViewGroup online = (ViewGroup) Robolectric.buildActivity(About_Page.class).setup().get().findViewById(R.id.admobAD);
        assertEquals(View.VISIBLE, online.getVisibility());
        // Online, admobAD is visible and its first child is a strip that holds exactly one banner.
        assertEquals(1, ((ViewGroup) online.getChildAt(0)).getChildCount());

        // goOffline clears the active network, so this second About_Page is built offline and must
        // hide admobAD and leave it empty.
        goOffline();
        ViewGroup offline = (ViewGroup) Robolectric.buildActivity(About_Page.class).setup().get().findViewById(R.id.admobAD);
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(0, offline.getChildCount());
    }
}
