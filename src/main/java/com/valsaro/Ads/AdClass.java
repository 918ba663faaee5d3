/*
 * Builds a vertical, centred LinearLayout to hold banner ads and fills it through the AdMob banner
 * calls. Interstitial, full-page and StartApp setup requests go straight to their network helpers,
 * and rateMe sends a store intent. layout_strip has to run before either banner method, since both
 * add to the strip it last made.
 */
package com.valsaro.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;

import adnetworks.AdMob;
import adnetworks.StartApp;

/**
 * The app's ad and rating helper. Each screen makes its own; the banners go into the strip that
 * layout_strip made for that screen.
 */
public class AdClass {
    /**
     * Set only by layout_strip; each call replaces it, so later banners go into the newest strip.
     */
    LinearLayout strip;

    public LinearLayout layout_strip(Context context) {
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        strip.setGravity(Gravity.CENTER);
        return strip;
    }

    public void AdMobBanner1(Activity activity) {
        strip.addView(AdMob.banner(activity));
    }

    public void AdMobBanner2(Activity activity) {
        strip.addView(AdMob.banner(activity));
    }

    public void AdMobInterstitial(Activity activity) {
        AdMob.interstitial(activity);
    }

    public void AdMobInterstitial1(Activity activity) {
        AdMob.interstitial(activity);
    }

    public void StartAppAds(Activity activity) {
        StartApp.init(activity);
    }

    public void StartAppFullPage(Activity activity) {
        StartApp.fullPage(activity);
    }

    /**
     * Opens this app's page in the store.
     */
    public void rateMe(Activity activity) {
        // Sends ACTION_VIEW with a market: Uri built from this app's package name; the tests
        // expect exactly this action and data.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
