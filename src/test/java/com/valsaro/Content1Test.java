/*
 * Builds Content1 and checks three things. Its banner sits in the strip inside admobAD, next
 * brings GetVideoActivity forward, and back both finishes the page and brings the start page
 * forward.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Content1Test {

    @Test
    public void bannerLandsInTheStripNextBringsGetVideoForwardAndBackReturnsToTheStartPage() {
        Content1 content1 = Robolectric.buildActivity(Content1.class).setup().get();
        ViewGroup strip = (ViewGroup) ((ViewGroup) content1.findViewById(R.id.admobAD)).getChildAt(0);
        // Only the banner's presence is checked here, through its text.
        assertEquals("Ad", ((TextView) strip.getChildAt(0)).getText().toString());

        content1.findViewById(R.id.next).performClick();
        assertBroughtForward(GetVideoActivity.class, content1);

        content1.findViewById(R.id.back).performClick();
        // Back closes this page as well as requesting the start page, so it does not stay under
        // it.
        assertTrue(content1.isFinishing());
        assertBroughtForward(Start_Page_Activity.class, content1);
    }
}
