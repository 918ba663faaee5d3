/*
 * Drives GetVideoActivity through a fake picker. pick clicks the button, checks the outgoing
 * ACTION_PICK request and feeds a result straight back. One test walks the whole path from the
 * launcher to a playing ProjectOnSurface, using the screens' own intents. The other serves a media
 * store Uri from a stub provider, then cancels to show the stored path survives a failed pick.
 */
package com.valsaro;

import static com.valsaro.Screens.follow;
import static com.valsaro.Screens.launch;
import static com.valsaro.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.VideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GetVideoActivityTest {
    /**
     * Supplies a real file whose file: Uri filePath turns back into the same path.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static void pick(Activity screen, int resultCode, Intent data) {
        screen.findViewById(R.id.pick).performClick();
        // The request is taken off the shadow and answered with receiveResult. That call delivers
        // the result to onActivityResult with the request code the intent was started with, so the
        // PICK_VIDEO check passes.
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(screen).receiveResult(request, resultCode, data);
    }

    @Test
    public void fromTheLauncherAPickedVideoPlaysOnTheChosenSurface() throws Exception {
        File video = folder.newFile("clip.mp4");
        // follow builds each screen from the intent the previous one sent, so the app's real
        // intents move the test along.
        Activity start = follow(launch());
        start.findViewById(R.id.start).performClick();
        Activity content1 = follow(start);
        content1.findViewById(R.id.next).performClick();
        Activity getVideo = follow(content1);

        pick(getVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getPath(), GetVideoActivity.selectedVideoFilePath);
        Activity selectSurface = follow(getVideo);
        assertTrue(selectSurface instanceof SelectSurface);

        ((ViewPager) selectSurface.findViewById(R.id.viewpager)).setCurrentItem(3);
        // With the pager on index 3, this click should store 3 as SelectSurface.position and 1 as
        // intentVal, so PlayBeforeActivity's next later opens ProjectOnSurface.
        selectSurface.findViewById(R.id.projectsurface).performClick();
        Activity playBefore = follow(selectSurface);
        // Six seconds covers PlayBeforeActivity's countdown from 5 to 0 at one step a second,
        // after which its next button is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        playBefore.findViewById(R.id.next).performClick();
        Activity surface = follow(playBefore);

        assertEquals(3, SelectSurface.position);
        assertEquals(1, SelectSurface.intentVal);
        assertTrue(surface instanceof ProjectOnSurface);
        // Index 3 maps to images[3] as the page background, and to frame4 and videoview4, one past
        // the index.
        assertEquals((int) SelectSurface.images[3], shadowOf(surface.findViewById(R.id.relative).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, surface.findViewById(R.id.frame4).getVisibility());
        VideoView videoView = surface.findViewById(R.id.videoview4);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
    }

    /** The system's picker hands back a media store Uri; the file it stands for is played. */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }

        /**
         * The cursor is built on the caller's projection, so its single column is the DATA column
         * filePath asked for. Its one row holds the same path whatever Uri is queried.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/storage/emulated/0/Movies/seven.mp4"});
            return cursor;
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aMediaStoreUriGivesItsFileAndCancelKeepsTheOldPath() {
        // Registered under the media store authority, so the content resolver sends filePath's
        // query here.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        GetVideoActivity screen = Robolectric.buildActivity(GetVideoActivity.class).setup().get();

        // A content: Uri is not a file: one, so filePath takes the query branch and reads the
        // stub's row.
        pick(screen, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")));
        assertEquals("/storage/emulated/0/Movies/seven.mp4", GetVideoActivity.selectedVideoFilePath);
        assertEquals(SelectSurface.class.getName(), started(screen));

        // A cancel with null data skips filePath. The toast shows, nothing starts, and the path
        // from the previous pick stays.
        pick(screen, Activity.RESULT_CANCELED, null);
        assertEquals("/storage/emulated/0/Movies/seven.mp4", GetVideoActivity.selectedVideoFilePath);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please pick a video", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
