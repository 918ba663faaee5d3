/*
 * Builds a menu screen whose buttons open the privacy page or the video picker, pass this activity
 * to ads.rateMe, or go back. The admobAD container gets the ad strip only when AppStatus reports
 * the device online; otherwise it is hidden. Leaving by back always finishes this screen and then
 * brings up Start_Page_Activity.
 */
package com.valsaro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valsaro.Ads.AdClass;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class About_Page extends AppCompatActivity {
    AdClass ads = new AdClass();
    LinearLayout layout;
    SharedPreferences pref;
    Button soundEffect;
    int val;
    Boolean value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so no view of this screen exists yet when StartAppAds
        // receives the activity.
        ads.StartAppAds(this);
        setContentView(R.layout.activity_about__page);

        layout = findViewById(R.id.admobAD);

        if(AppStatus.getInstance(this).isOnline()){
            layout.setVisibility(View.VISIBLE);
            layout.addView(ads.layout_strip(this));
            ads.AdMobBanner1(this);
        }else {
            // GONE rather than INVISIBLE, so the empty container takes no room in the layout.
            layout.setVisibility(View.GONE);
        }


        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PrivicyPolocy.class));
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GetVideoActivity.class));
                // Called after startActivity, so the launch of GetVideoActivity is already
                // requested when the full-page ad call runs.
                ads.StartAppFullPage(About_Page.this);
            }
        });


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.likeit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads.rateMe(About_Page.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With CLEAR_TOP and SINGLE_TOP, an existing Start_Page_Activity in the task has the
        // activities above it removed and gets this intent through onNewIntent instead of being
        // recreated.
        startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }


}
