/*
 * Checks SelectSurface's rate dialog against the RATEME preference over three builds in one test:
 * No keeps the dialog, Yes rates and stops it. It also checks that the pager has a page per
 * picture and that the camera button writes intentVal.
 */
package com.valsaro;

import static com.valsaro.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectSurfaceTest {

    @Test
    public void rateDialogShowsWhileRatemeIsTrueNoKeepsItAndYesRatesAndStopsIt() {
        // The default preferences persist between builds within the test, so each build sees what
        // the previous dialog stored.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SelectSurface.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog but stores RATEME as true, so the next build asks again.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(pref.getBoolean("RATEME", false));

        SelectSurface again = Robolectric.buildActivity(SelectSurface.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes closes the dialog, stores RATEME as false and opens the store page.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(pref.getBoolean("RATEME", true));
        assertEquals("market://details?id=com.valsaro", shadowOf(again).getNextStartedActivity().getDataString());

        // Resetting ShadowDialog clears the latest dialog, so a null afterwards means the third
        // build showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(SelectSurface.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pagerHasAPagePerPictureAndCameraSetsIntentValZero() {
        SelectSurface select = Robolectric.buildActivity(SelectSurface.class).setup().get();
        ViewPager pager = select.findViewById(R.id.viewpager);
        assertEquals(SelectSurface.images.length, pager.getAdapter().getCount());
        // The pager's first child is the ImageView that CustomPagerAdapter.instantiateItem made
        // for page 0.
        ImageView first = (ImageView) pager.getChildAt(0);
        assertEquals((int) SelectSurface.images[0], shadowOf(first.getDrawable()).getCreatedFromResId());

        // intentVal is set to 1 first, so the camera button is seen to write 0.
        SelectSurface.intentVal = 1;
        select.findViewById(R.id.projectcamera).performClick();
        assertEquals(0, SelectSurface.intentVal);
        assertEquals(PlayBeforeActivity.class.getName(), started(select));
    }
}
