/*
 * Loads a fixed policy page into a WebView. Back finishes this screen and brings up About_Page,
 * reusing its instance in the task if one exists.
 */
package com.valsaro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivicyPolocy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privicy_polocy);
        WebView webView=findViewById(R.id.webview);
        webView.loadUrl("https://policy.example/privacy");
    }
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),About_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
