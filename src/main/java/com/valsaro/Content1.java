/*
 * Shows a screen with an ad strip and two buttons. Unlike About_Page, it does not check
 * connectivity first, and it uses AdMobBanner2. Next opens GetVideoActivity and then calls
 * AdMobInterstitial1. Both the back button and the system back key finish this screen and bring up
 * Start_Page_Activity.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.valsaro.Ads.AdClass;

public class Content1 extends Activity {
    AdClass ads = new AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content1);
        LinearLayout linearLayout = findViewById(R.id.admobAD);
        // Shown unconditionally, even when the device is offline.
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(ads.layout_strip(this));

        ads.AdMobBanner2(this);
        findViewById(R.id.next).setOnClickListener(new NextClickListener());

        findViewById(R.id.back).setOnClickListener(new BackClickListener());

    }
    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }
    class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The flags reuse a GetVideoActivity already in the task rather than stacking a new
            // one.
            startActivity(new Intent(getApplicationContext(), GetVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            ads.AdMobInterstitial1(Content1.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
