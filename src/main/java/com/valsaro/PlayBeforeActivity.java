/*
 * Runs a five-step countdown in the number view, animating each value with zoom_out. After the
 * countdown it reveals the next button, which opens ProjectOnCamera when SelectSurface.intentVal
 * is 0 and ProjectOnSurface otherwise. A main-thread Handler drives the countdown by reposting one
 * shared Runnable once per second. Back removes any pending tick before returning to
 * SelectSurface.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.valsaro.Ads.AdClass;

public class PlayBeforeActivity extends Activity {
    Button next;
    TextView number;
    int countdownValue;
    AdClass ads = new AdClass();
    Animation zoomOutAnimation;
    Handler handler;
    int delayTimeMillis = 1000; //1 sec
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_before);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        number = findViewById(R.id.number);
        next = findViewById(R.id.next);

        // Example: 5 is shown at once, then the ticks at 1 s to 5 s show 4, 3, 2, 1 and 0. The run
        // at 6 s sees 0, shows the message and reveals next.
        countdownValue = 5;
        number.setText("" + countdownValue);
        number.startAnimation(zoomOutAnimation);
        handler = new Handler();
        // Kept in a field so the same instance can be reposted by each tick and removed in
        // onBackPressed.
        runnable = new CountdownRunnable();
        handler.postDelayed(runnable, delayTimeMillis);
        findViewById(R.id.back).setOnClickListener(new BackClickListener());
        next.setOnClickListener(new PlayClickListener());
    }

    class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // intentVal is the static that SelectSurface sets just before launching this screen: 0
            // from its camera button, 1 from its surface button.
            if (SelectSurface.intentVal == 0) {
                startActivity(new Intent(getApplicationContext(), ProjectOnCamera.class));
            } else {
                startActivity(new Intent(getApplicationContext(), ProjectOnSurface.class));
            }
        }
    }
    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }


    /**
     * Reposts itself every delayTimeMillis while countdownValue > 0. The final tick stops reposting,
     * reveals the next button and requests the interstitial.
     */
    class CountdownRunnable implements Runnable {
        public void run() {
            if (countdownValue > 0) {
                countdownValue--;
                number.setText("" + countdownValue);
                number.startAnimation(zoomOutAnimation);
                // Posts the stored field, which is this same Runnable, so only one tick is pending
                // at a time.
                handler.postDelayed(runnable, delayTimeMillis);

            } else {
                number.setText(" Your Phone Converted To Projector and Placed Your Video");
                number.setTextColor(Color.RED);
                next.setVisibility(View.VISIBLE);
                ads.AdMobInterstitial(PlayBeforeActivity.this);

            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending tick keeps the countdown from running on and requesting the
        // interstitial after the user has left.
        handler.removeCallbacks(runnable);
        startActivity(new Intent(getApplicationContext(), SelectSurface.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
