/*
 * Plays the selected video muted in a VideoView while a camera preview runs on a SurfaceView with
 * the flash set to torch mode. The camera follows the surface lifecycle: it is opened and
 * configured in surfaceCreated, its preview starts in surfaceChanged, and it is stopped and
 * released in surfaceDestroyed. When playback completes, the activity takes the back path to
 * SelectSurface. Brightness mode and level are read into fields during creation.
 */
package com.valsaro;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import java.io.IOException;

public class ProjectOnCamera extends Activity implements View.OnClickListener, SurfaceHolder.Callback, Camera.PictureCallback {
    Camera camera;
    VideoView videoView;
    SurfaceHolder surfaceHolder;
    SurfaceView cameraView;

    boolean AutoBrightnessOpen = false;
    int normalBrightness;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_on_camera);

        videoView = findViewById(R.id.videoview);

        // The path is a static set on GetVideoActivity before this screen is reached.
        videoView.setVideoPath(GetVideoActivity.selectedVideoFilePath);
        videoView.start();
        // The volume is zeroed in onPrepared, so the video plays with no sound.
        videoView.setOnPreparedListener(new MuteOnPreparedListener());
        // Both branches install the same completion listener, so the end of playback always leads
        // back to SelectSurface.
        if (!videoView.isPlaying() && videoView == null) {
            videoView.setOnCompletionListener(new ReturnOnCompletionListener());
        } else {
            videoView.setOnCompletionListener(new ReturnOnCompletionListener());
        }

        if (isAutoBrightness(getContentResolver()))
            AutoBrightnessOpen = true;

        // The default 255 is used when the brightness setting is absent.
        normalBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);


        // The loop only logs when the flash feature is listed; it changes no state.
        FeatureInfo[] featureInfos = getPackageManager().getSystemAvailableFeatures();
        for (FeatureInfo featureInfo : featureInfos) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                Log.d("huahua", "Support flash");
            }
        }

        cameraView = findViewById(R.id.CameraView);
        surfaceHolder = cameraView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering this activity as the callback ties opening and releasing the camera to the
        // surface's lifetime.
        surfaceHolder.addCallback(this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Starts the preview once the surface has a size; surfaceCreated has already attached the
        // holder and applied the torch parameters.
        camera.startPreview();

    }

    @Override
    public void onClick(View v) {


    }

    class MuteOnPreparedListener implements MediaPlayer.OnPreparedListener {
        public void onPrepared(MediaPlayer mp) {
            mp.setVolume(0, 0);
        }
    }

    /**
     * True only when the brightness mode setting equals automatic; a missing setting is logged and
     * gives false.
     */
    public boolean isAutoBrightness(ContentResolver aContentResolver) {
        boolean automaticBrightness = false;
        try {
            automaticBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) ==
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automaticBrightness;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Camera.open() takes the first back-facing camera and returns null on a device that has
        // none.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
            Camera.Parameters cp = camera.getParameters();
            cp.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            // In any orientation other than landscape, the preview is rotated 90 degrees and the
            // parameter is marked portrait, so the image lines up with the screen.
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                cp.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
            }
            camera.setParameters(cp);
        } catch (IOException e) {
            // If setPreviewDisplay throws, the camera is released here and the parameters are
            // never applied.
            camera.release();
        }
    }

    class ReturnOnCompletionListener implements MediaPlayer.OnCompletionListener {
        public void onCompletion(MediaPlayer mp) {
            // Playback end goes through the same path as the back key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), SelectSurface.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is stopped before release, so the camera is idle when it is handed back.
        camera.stopPreview();
        camera.release();

    }
}
