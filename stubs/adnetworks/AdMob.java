package adnetworks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the AdMob ad network, an ad service that is not rebuilt here: a banner is a plain
 * placeholder with the word "Ad", and an interstitial shows nothing.
 */
public class AdMob {

    public static View banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight(100);
        return banner;
    }

    public static void interstitial(Activity activity) {
    }
}
