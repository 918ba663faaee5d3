/*
 * Builds ProjectOnCamera with a declared flash feature and a set video path, then drives its
 * lifecycle by hand. The VideoView's prepared and completion listeners are called directly. The
 * SurfaceHolder callbacks are fired in created, changed, destroyed order, as the system would fire
 * them.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectOnCameraTest {

    @Test
    public void playsThePickedVideoMutedOverTheTorchLitPreviewAndReturnsAtItsEnd() {
        FeatureInfo flash = new FeatureInfo();
        // The flash feature is declared before the screen is built, so torch mode can be expected
        // on its camera.
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        GetVideoActivity.selectedVideoFilePath = "/storage/emulated/0/Movies/clip.mp4";
        ProjectOnCamera screen = Robolectric.buildActivity(ProjectOnCamera.class).setup().get();
        VideoView video = screen.findViewById(R.id.videoview);
        assertEquals(GetVideoActivity.selectedVideoFilePath, shadowOf(video).getVideoPath());
        MediaPlayer player = new MediaPlayer();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        // Both volumes are non-negative, so a zero sum means both are 0 and the video plays muted.
        assertEquals(0f, shadowOf(player).getLeftVolume() + shadowOf(player).getRightVolume(), 0f);

        SurfaceView cameraView = screen.findViewById(R.id.CameraView);
        SurfaceHolder holder = cameraView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(cameraView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            // surfaceChanged is given a width of 720 and a height of 1280. The preview must then
            // be running on this holder with the torch on.
            callback.surfaceChanged(holder, 0, 720, 1280);
        }
        Camera camera = screen.camera;
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        // At the end of the video the screen brings SelectSurface forward. The camera is checked
        // as released only after the surface has been destroyed.
        shadowOf(video).getOnCompletionListener().onCompletion(player);
        assertBroughtForward(SelectSurface.class, screen);
        for (SurfaceHolder.Callback callback : shadowOf(cameraView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertTrue(shadowOf(camera).isReleased());
    }
}
