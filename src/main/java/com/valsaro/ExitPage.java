/*
 * Presents the exit choices: rate through ads.rateMe, close this activity, or return to
 * Start_Page_Activity. When online, the MobMatrixAppWall is set up with this activity and a key,
 * and the view it builds is placed in recyclerView_layout. The system back key is consumed, so the
 * screen can be left only through its three buttons.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.valsaro.Ads.AdClass;
import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class ExitPage extends Activity {
    AdClass ads=new AdClass();
    SharedPreferences pref;
    boolean askToRate = true;
    MobMatrixAppWall mobMatrixAppWall=new MobMatrixAppWall();
    LinearLayout layout_ad,strip_ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true when the key has never been written; SelectSurface writes false once
        // the user agrees to rate.
        askToRate = pref.getBoolean("RATEME", true);
        findViewById(R.id.home).setOnClickListener(new RateClickListener());
        findViewById(R.id.yes).setOnClickListener(new FinishClickListener());
        findViewById(R.id.no).setOnClickListener(new RestartClickListener());

        if (AppStatus.getInstance(this).isOnline()) {
            // The wall is set up with this activity before layout_recycle is asked for its view.
            mobMatrixAppWall.MobMatrixAppWall(this,"F2D");
            layout_ad = findViewById(R.id.recyclerView_layout);

            strip_ad = mobMatrixAppWall.layout_recycle(this);


            layout_ad.addView(strip_ad);

        } else {
            findViewById(R.id.recyclerView_layout).setVisibility(View.VISIBLE);
        }
    }
    class RateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ads.rateMe(ExitPage.this);
        }
    }

    class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes only this activity; anything beneath it in the task stays.
            ExitPage.this.finish();
        }
    }

    class RestartClickListener implements View.OnClickListener {
        public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            // Resets the static counter on SplashScreen_Activity after the restart intent is sent.
            SplashScreen_Activity.doubletapdisplay=0;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The empty body swallows the back key, because super is not called.
     */
    @Override
    public void onBackPressed() {

    }

}
