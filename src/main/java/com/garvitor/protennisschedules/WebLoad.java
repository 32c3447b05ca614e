/*
 * Fills the screen with a web view and loads the theurl extra into it. The action bar takes its
 * title from the thename extra and shows the home icon with an up arrow. Both extras come from the
 * launching intent.
 */
package com.garvitor.protennisschedules;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;

/**
 * Shows a player's page: theurl in a web view, thename as the title.
 */
public class WebLoad extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent receivedI = getIntent();
        ActionBar ab = getSupportActionBar();
        ab.setTitle(receivedI.getStringExtra("thename"));
        ab.setDisplayShowHomeEnabled(true);
        ab.setIcon(R.drawable.hbutton_home);
        ab.setDisplayHomeAsUpEnabled(true);
        WebView webView = new WebView(this);
        // Followed links load in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The web view is the whole content view, so it is the first child of
        // android.R.id.content.
        setContentView(webView);
        webView.loadUrl(receivedI.getStringExtra("theurl"));
    }
}
