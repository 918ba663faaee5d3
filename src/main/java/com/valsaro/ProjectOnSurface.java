/*
 * Shows the chosen surface image as the background, reveals the matching one of eight frame
 * layouts and plays the selected video muted inside that frame's VideoView, linking playback to
 * the camera torch. Two camera paths exist. The static cam is opened and closed by flashLightOn
 * and flashLightOff. The private camera is opened in onStart, released in onStop and toggled by
 * turnOnFlash and turnOffFlash, guarded by isFlashOn. When playback ends the torch goes off, and a
 * tap on the surface restarts both. The destination field picks where back goes: 1 for ExitPage,
 * otherwise Start_Page_Activity.
 */
package com.valsaro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.valsaro.Ads.AdClass;

public class ProjectOnSurface extends Activity {
    AdClass ads = new AdClass();
    SharedPreferences pref;
    boolean askToRate = true;
    RelativeLayout surface, frame;
    VideoView video, frameVideo;
    int destination;
    /**
     * The two arrays are parallel and indexed by SelectSurface.position, in the same order as
     * SelectSurface.images. Example: position 2 selects frame3, videoview3 and image3. Any index
     * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    Integer[] layoutids = {R.id.frame1, R.id.frame2, R.id.frame3, R.id.frame4, R.id.frame5, R.id.frame6, R.id.frame7, R.id.frame8};
    Integer[] videoviewids = {R.id.videoview1, R.id.videoview2, R.id.videoview3, R.id.videoview4, R.id.videoview5, R.id.videoview6, R.id.videoview7, R.id.videoview8};
    /**
     * Static, so one instance of this field is shared by every instance of this activity.
     */
    public static Camera cam = null;
    Camera.Parameters params;
    private Camera camera;
    private boolean isFlashOn;
    private boolean hasFlash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_project_on_surface);
        // Reset on each create, so the default back path leads to Start_Page_Activity.
        destination = 0;

        // Runs before onStart calls getCamera, so on a fresh instance camera is still null and
        // this returns at once; the torch is then lit by flashLightOn through the static cam.
        turnOnFlash();
        flashLightOn();

        surface = findViewById(R.id.relative);
        // position was stored by SelectSurface's surface button from the pager's current page.
        surface.setBackgroundResource(SelectSurface.images[SelectSurface.position]);
        frame = findViewById(layoutids[SelectSurface.position]);
        frame.setVisibility(View.VISIBLE);
        frameVideo = findViewById(videoviewids[SelectSurface.position]);
        frameVideo.setVideoPath(GetVideoActivity.selectedVideoFilePath);
        frameVideo.start();
        frameVideo.setOnPreparedListener(new MuteOnPreparedListener());
        if (!frameVideo.isPlaying() && frameVideo != null) {
            turnOffFlash();
        } else {
            turnOnFlash();
        }
        // On completion the torch goes off and a toast invites a tap, which
        // TapToReplayClickListener turns into a replay.
        frameVideo.setOnCompletionListener(new FlashOffOnCompletionListener());

        surface.setOnClickListener(new TapToReplayClickListener());

        findViewById(R.id.back).setOnClickListener(new BackClickListener());

        findViewById(R.id.next).setOnClickListener(new NextClickListener());
    }

    class BackClickListener implements View.OnClickListener {
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Set before onBackPressed so that method picks ExitPage rather than
            // Start_Page_Activity.
            destination = 1;
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, and the chosen screen is then started with flags that reuse
        // an existing instance in the task.
        super.onBackPressed();
        if (destination == 1) {
            startActivity(new Intent(getApplicationContext(), ExitPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            startActivity(new Intent(getApplicationContext(), Start_Page_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    class MuteOnPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            mp.setVolume(0, 0);
        }
    }

    class FlashOffOnCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            flashLightOff();
            Toast.makeText(getApplicationContext(), "Tap To Again play Video", Toast.LENGTH_SHORT).show();
        }
    }

    class TapToReplayClickListener implements View.OnClickListener {
        public void onClick(View v) {
            frameVideo.start();
            // Reopens the static cam, since completion or onPause will have released it and set it
            // to null.
            flashLightOn();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // flashLightOff expects cam to be open; when it is null, the exception is caught and
        // reported with a toast.
        flashLightOff();

    }

    public void flashLightOn() {
        try {
            // On a device without a flash nothing is opened, and flashLightOff likewise does
            // nothing.
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH)) {
                // Any failure of Camera.open, such as the camera already being held, is caught
                // below and reported with a toast.
                cam = Camera.open();
                Camera.Parameters p = cam.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cam.setParameters(p);
                cam.startPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(),
                    "Exception flashLightOn()",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void flashLightOff() {
        try {
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH)) {
                cam.stopPreview();
                cam.release();
                // Cleared after release so the next flashLightOn opens a fresh camera.
                cam = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getBaseContext(), "Exception flashLightOff",
                    Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        getCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop frees the camera for other apps, and getCamera reopens it in the
        // next onStart.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @SuppressLint("LongLogTag")
    private void getCamera() {
        // Opens at most once per start, and onStop releases it. If opening fails, camera and params
        // stay null, and turnOnFlash and turnOffFlash then do nothing.
        if (camera == null) {
            try {
                camera = Camera.open();
                params = camera.getParameters();
            } catch (RuntimeException e) {
                Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
            }
        }
    }

    private void turnOnFlash() {
        if (!isFlashOn) {
            if (camera == null || params == null) {
                return;
            }
            // Parameters are read fresh from the camera; the earlier non-null check on params only
            // confirms that getCamera succeeded.
            params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
            camera.startPreview();
            // The flag makes repeated calls do nothing until turnOffFlash clears it.
            isFlashOn = true;
        }
    }

    private void turnOffFlash() {
        if (isFlashOn) {
            if (camera == null || params == null) {
                return;
            }
            params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            // Stopping the preview after FLASH_MODE_OFF leaves the camera idle but still held
            // until onStop.
            camera.stopPreview();
            isFlashOn = false;
        }
    }

}
