/*
 * Posts a runnable to a main-thread Handler that, after delayTime, starts Start_Page_Activity. The
 * runnable then finishes the splash, so back never returns to it.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen. Shows the splash for a short delay, then opens Start_Page_Activity.
 */
public class SplashScreen_Activity extends Activity {
    /**
     * How many times the start page's back key has opened ExitPage. ExitPage's No resets it.
     */
    public static int doubletapdisplay;
    /**
     * Milliseconds, so 2 seconds; Screens.launch idles the main looper for the same 2 seconds so
     * the start page has been requested by then.
     */
    int delayTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new StartPageRunnable(), delayTime);
    }

    class StartPageRunnable implements Runnable {
        public void run() {
            startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class));
            finish();
        }
    }
}
