/*
 * Wires the start and info buttons to Content1 and About_Page. It also takes over the back key so
 * that the first back shows ExitPage instead of leaving. The count it checks is a static on
 * SplashScreen_Activity, shared with ExitPage, which resets it.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start page that every other screen's back returns to. It opens Content1 and About_Page.
 */
public class Start_Page_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        findViewById(R.id.start).setOnClickListener(new StartClickListener());
        findViewById(R.id.info).setOnClickListener(new InfoClickListener());
    }

    class StartClickListener implements View.OnClickListener {
        public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), Content1.class));
        }
    }

    class InfoClickListener implements View.OnClickListener {
        public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), About_Page.class));
        }
    }

    /**
     * The first back opens ExitPage; once SplashScreen_Activity.doubletapdisplay is above 0, back
     * leaves the app as usual.
     */
    @Override
    public void onBackPressed() {
        // Example: at 0, the press raises the count to 1 and opens ExitPage while this page stays
        // open. The next press sees 1 and takes the default path, which finishes the page. Once
        // ExitPage's No has set the count back to 0, the cycle restarts.
        if (SplashScreen_Activity.doubletapdisplay == 0) {
            SplashScreen_Activity.doubletapdisplay++;
            startActivity(new Intent(getApplicationContext(), ExitPage.class));
        } else {
            super.onBackPressed();
        }
    }
}
