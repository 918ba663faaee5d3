/*
 * Checks PlayBeforeActivity's countdown by stepping the main looper one second at a time. It also
 * checks that next chooses between the camera and surface screens by the static
 * SelectSurface.intentVal, and that back brings SelectSurface forward.
 */
package com.valsaro;

import static com.valsaro.Screens.assertBroughtForward;
import static com.valsaro.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayBeforeActivityTest {

    @Test
    public void countsFiveToZeroOnceASecondThenShowsTheMessageAndNext() {
        PlayBeforeActivity play = Robolectric.buildActivity(PlayBeforeActivity.class).setup().get();
        TextView number = play.findViewById(R.id.number);
        View next = play.findViewById(R.id.next);
        // There are six readings, 5 down to 0, each taken before a one-second step. Only after the
        // sixth step do the message, its red text colour and the next button appear.
        for (int n = 5; n >= 0; n--) {
            assertEquals("" + n, number.getText().toString());
            assertEquals(View.GONE, next.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(" Your Phone Converted To Projector and Placed Your Video", number.getText().toString());
        assertEquals(Color.RED, number.getCurrentTextColor());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void nextOpensCameraForIntentValZeroAndSurfaceOtherwiseAndBackReturnsToSelectSurface() {
        PlayBeforeActivity play = Robolectric.buildActivity(PlayBeforeActivity.class).setup().get();
        // intentVal is read at click time, so changing it between two clicks on the same screen
        // switches the target: 0 gives ProjectOnCamera, 1 gives ProjectOnSurface.
        SelectSurface.intentVal = 0;
        play.findViewById(R.id.next).performClick();
        assertEquals(ProjectOnCamera.class.getName(), started(play));
        SelectSurface.intentVal = 1;
        play.findViewById(R.id.next).performClick();
        assertEquals(ProjectOnSurface.class.getName(), started(play));

        play.findViewById(R.id.back).performClick();
        assertBroughtForward(SelectSurface.class, play);
    }
}
