package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the MobMatrix app wall, an ad service (other apps promoted from a server) that is
 * not rebuilt here: its view is a plain placeholder.
 */
public class MobMatrixAppWall {

    public MobMatrixAppWall() {
    }

    public void MobMatrixAppWall(Context context, String key) {
    }

    public LinearLayout layout_recycle(Context context) {
        LinearLayout layout = new LinearLayout(context);
        TextView wall = new TextView(context);
        wall.setText("More apps");
        wall.setGravity(Gravity.CENTER);
        wall.setTextColor(Color.BLACK);
        wall.setBackgroundColor(Color.LTGRAY);
        wall.setMinHeight(200);
        layout.addView(wall, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
