/*
 * Lets the user pick one of eight surface images in a ViewPager and then choose to project on the
 * camera view or on the picked surface; both choices pass through PlayBeforeActivity. The choice
 * travels in static fields: intentVal is 0 for camera and 1 for surface, and position holds the
 * pager index, which ProjectOnSurface uses for its image and frame arrays. On create, a rating
 * dialog appears while the "RATEME" preference is true.
 */
package com.valsaro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsaro.Adapters.CustomPagerAdapter;
import com.valsaro.Ads.AdClass;

public class SelectSurface extends Activity {
    AdClass ads = new AdClass();
    /**
     * Updated only by the surface button; the camera button leaves whatever value was stored
     * before.
     */
    public static int position;
    ViewPager viewPager;
    public static int intentVal;
    CustomPagerAdapter customPagerAdapter;
    SharedPreferences pref;
    boolean askToRate = true;

    /**
     * The order must match layoutids and videoviewids in ProjectOnSurface, which are indexed by
     * the same position.
     */
    public static Integer[] images = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5,
            R.drawable.image6, R.drawable.image7, R.drawable.image8};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ads.StartAppAds(this);
        setContentView(R.layout.activity_select_surface);
        LinearLayout linearLayout = findViewById(R.id.admobAD);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.addView(ads.layout_strip(this));
        ads.AdMobBanner1(this);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        askToRate = pref.getBoolean("RATEME", true);
        // The default of true means a first launch always shows the dialog.
        if (askToRate) {
            customDialog();
        }
        viewPager = findViewById(R.id.viewpager);
        customPagerAdapter = new CustomPagerAdapter(this, images);
        viewPager.setAdapter(customPagerAdapter);
        // Pixel padding of 15 on the left and right edges.
        viewPager.setPadding(15, 0, 15, 0);
        findViewById(R.id.back).setOnClickListener(new BackClickListener());
        findViewById(R.id.projectcamera).setOnClickListener(new CameraClickListener());
        findViewById(R.id.projectsurface).setOnClickListener(new SurfaceClickListener());
    }

    void customDialog() {
        // A fullscreen theme with a transparent window background, so only the customdialog layout
        // is visible.
        final Dialog dialog = new Dialog(SelectSurface.this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.customdialog);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView content = dialog.findViewById(R.id.content);
        content.setText("Do You Want Rate This App?");

        TextView no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewid) {
                dialog.dismiss();
                SharedPreferences.Editor editor = pref.edit();
                // No keeps RATEME true, so the dialog appears again on the next create; only yes
                // writes false.
                editor.putBoolean("RATEME", true);
                editor.commit();
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewid) {
                ads.rateMe(SelectSurface.this);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("RATEME", false);
                // commit writes synchronously, so the preference is stored before the dialog
                // closes.
                editor.commit();
                dialog.dismiss();
            }
        });
        dialog.show();
        // Set after show: the back key and outside touches cannot dismiss the dialog, leaving only
        // yes and no.
        dialog.setCancelable(false);
    }

    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class CameraClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Leaves position untouched; the camera path does not use it.
            intentVal = 0;
            startActivity(new Intent(getApplicationContext(), PlayBeforeActivity.class));
        }
    }

    class SurfaceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            intentVal = 1;
            // Read at click time from the page in view. Example: the third page gives 2, which
            // ProjectOnSurface maps to image3.
            position = viewPager.getCurrentItem();
            startActivity(new Intent(getApplicationContext(), PlayBeforeActivity.class));
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
