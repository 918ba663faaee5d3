/*
 * The pick button starts ACTION_PICK on external video with request code PICK_VIDEO.
 * onActivityResult turns the returned Uri into a file path through filePath, stores it in the
 * static field and only then starts SelectSurface. A cancelled, empty or unresolvable pick only
 * shows the no_video toast. In that case the path from any earlier pick stays, no screen opens,
 * and the user can pick again.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * Asks the system's picker for a video. Its file path goes into selectedVideoFilePath, which both
 * projection screens play, and SelectSurface opens.
 */
public class GetVideoActivity extends Activity {
    public static String selectedVideoFilePath;
    /**
     * onActivityResult checks this code, so a result from any other request is treated as no pick.
     */
    static final int PICK_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_video);
        findViewById(R.id.pick).setOnClickListener(new PickClickListener());
    }

    class PickClickListener implements View.OnClickListener {
        public void onClick(View v) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), PICK_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // All four checks must pass before filePath runs. A cancel comes back as RESULT_CANCELED,
        // often with null data, and so falls through to the toast.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = filePath(data.getData());
        }
        if (path == null) {
            Toast.makeText(getApplicationContext(), R.string.no_video, Toast.LENGTH_SHORT).show();
            return;
        }
        // The path is stored before SelectSurface starts, and SelectSurface is started with no
        // extras; the playing screens read this static field.
        selectedVideoFilePath = path;
        startActivity(new Intent(getApplicationContext(), SelectSurface.class));
    }

    /**
     * A file: Uri is its own path; a content: Uri from the media store stands for the file in its
     * DATA column.
     */
    String filePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is requested, so column 0 of the cursor is the file path.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor gives null, which onActivityResult turns into the toast. The finally
            // closes the cursor even on the return from inside try.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
