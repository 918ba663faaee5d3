/*
 * Exercises ProjectOnSurface's torch, which follows the video. The static cam is open with torch
 * and preview while the video plays. It is released and set to null when the video completes or
 * the screen pauses, and a tap on the background opens a new one. Other tests cover the private
 * camera reopened after a stop and restart, the picture and frame chosen by
 * SelectSurface.position, and the next and back buttons.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ProjectOnSurfaceTest {

    static Camera assertTorchOn() {
        // Reads the static cam, since that is the field the completion and pause paths clear.
        Camera cam = ProjectOnSurface.cam;
        assertNotNull(cam);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
        assertTrue(shadowOf(cam).isPreviewing());
        return cam;
    }

    @Test
    public void torchFollowsTheVideoTapReplaysAndPauseTurnsItOff() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Page 0 shows the first frame, so its video view is videoview1.
        SelectSurface.position = 0;
        ActivityController<ProjectOnSurface> controller = Robolectric.buildActivity(ProjectOnSurface.class).setup();
        ProjectOnSurface screen = controller.get();
        Camera first = assertTorchOn();

        VideoView video = screen.findViewById(R.id.videoview1);
        // Completion is passed a null player; only the camera release and the toast are checked.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertNull(ProjectOnSurface.cam);
        assertTrue(shadowOf(first).isReleased());
        assertEquals("Tap To Again play Video", ShadowToast.getTextOfLatestToast());

        // A tap on the background replays the video with a new camera, kept as second to check its
        // later release.
        screen.findViewById(R.id.relative).performClick();
        Camera second = assertTorchOn();
        controller.pause();
        assertNull(ProjectOnSurface.cam);
        assertTrue(shadowOf(second).isReleased());
    }

    @Test
    public void stoppingReleasesTheCameraThatStartOpensAgain() throws Exception {
        // camera is private to ProjectOnSurface, so it is read through reflection.
        Field camera = ProjectOnSurface.class.getDeclaredField("camera");
        camera.setAccessible(true);
        ActivityController<ProjectOnSurface> controller = Robolectric.buildActivity(ProjectOnSurface.class).setup();
        // After a full stop and restart, the camera read after resume is a reopened one, which the
        // next stop must release.
        controller.pause().stop().restart().start().resume();
        Camera reopened = (Camera) camera.get(controller.get());
        assertNotNull(reopened);
        controller.pause().stop();
        assertTrue(shadowOf(reopened).isReleased());
    }

    @Test
    public void theEighthPageShowsTheEighthPictureInTheEighthFrame() {
        SelectSurface select = Robolectric.buildActivity(SelectSurface.class).setup().get();
        ((ViewPager) select.findViewById(R.id.viewpager)).setCurrentItem(7);
        // The click stores page 7 in SelectSurface.position. The ProjectOnSurface built separately
        // reads that static and shows image8 in frame8.
        select.findViewById(R.id.projectsurface).performClick();
        ProjectOnSurface surface = Robolectric.buildActivity(ProjectOnSurface.class).setup().get();
        assertEquals(R.drawable.image8, shadowOf(surface.findViewById(R.id.relative).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, surface.findViewById(R.id.frame8).getVisibility());
    }

    @Test
    public void nextOpensExitPageAndBackTheStartPage() {
        // Each button gets a fresh screen, so each request is checked on its own screen.
        ProjectOnSurface next = Robolectric.buildActivity(ProjectOnSurface.class).setup().get();
        next.findViewById(R.id.next).performClick();
        assertBroughtForward(ExitPage.class, next);

        ProjectOnSurface back = Robolectric.buildActivity(ProjectOnSurface.class).setup().get();
        back.findViewById(R.id.back).performClick();
        assertBroughtForward(Start_Page_Activity.class, back);
    }
}
