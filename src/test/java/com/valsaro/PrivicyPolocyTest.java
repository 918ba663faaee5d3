/*
 * Checks that PrivicyPolocy loads its policy page into the WebView when created, and that back
 * brings About_Page forward instead of only closing.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivicyPolocyTest {

    @Test
    public void loadsThePolicyAndBackReturnsToAboutPage() {
        PrivicyPolocy privacy = Robolectric.buildActivity(PrivicyPolocy.class).setup().get();
        assertEquals("https://policy.example/privacy", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());

        privacy.onBackPressed();
        assertBroughtForward(About_Page.class, privacy);
    }
}
