package adnetworks;

import android.app.Activity;

/**
 * Stand-in for the StartApp ad network, an ad service that is not rebuilt here: starting it does
 * nothing, and a full-page ad shows nothing.
 */
public class StartApp {

    public static void init(Activity activity) {
    }

    public static void fullPage(Activity activity) {
    }
}
