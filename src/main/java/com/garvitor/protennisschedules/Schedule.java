/*
 * Shows one tour's tournament schedule through BaseList's loader, chosen by the "thetour" extra,
 * with an action bar title naming that tour and a banner ad.
 */
package com.garvitor.protennisschedules;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

@SuppressLint("NewApi")
public class Schedule extends BaseList {
	String thetour;
	String thename;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getActionBar().hide();
      }
        Intent receivedI = getIntent();
		// thetour is both the title text and the setData selector: "WTA" loads WTA rows, any other
		// value loads ATP.
		if (receivedI.hasExtra("thetour")) {
			thetour = receivedI.getStringExtra("thetour");
		}
		if (receivedI.hasExtra("thename")) {
			thename = receivedI.getStringExtra("thename");
		}
        ActionBar ab = getSupportActionBar();
        getSupportActionBar().show();
        ab.setTitle("  "+thetour+" 2016 Schedule");
	    getSupportActionBar().setDisplayShowHomeEnabled(true);
	    getSupportActionBar().setIcon(R.drawable.hbutton_home);
        ab.setDisplayHomeAsUpEnabled(true);
        // setData fills the list adapter before the layout is set here, so the query runs inside
        // onCreate on the main thread.
        setData(thetour);
        setContentView(R.layout.frag2);
        // The ad view lives in frag2, so this lookup must come after setContentView.
        AdView adView = (AdView)this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest()); 
	}
    @SuppressLint("NewApi")
	@Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		Log.d("HISTORY", "Back in saved instance");
    }
}
