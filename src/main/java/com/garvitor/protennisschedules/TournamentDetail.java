/*
 * Shows one tournament's details passed in from the schedule list and offers buttons to add it to
 * a calendar or share it. onCreate reads the title, detail text, date and city extras, shows them,
 * and wires both buttons; saving turns the date into a one-week event handed to a calendar app.
 * loadArray and saveArray keep a string array in private preferences.
 */
package com.garvitor.protennisschedules;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TournamentDetail extends BaseActivity {
private AdView adView;
String tcity ;
String ttitle; 
String wdate; 
ArrayAdapter<String> adapter;
String entry;
String fullentry;
Boolean remove = false;
String[] favorites;
String[] thefavs;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The platform action bar feature must be requested before setContentView; this screen uses
	// the platform bar from getActionBar rather than the ActionBarSherlock one.
	getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
	setContentView(R.layout.tdetail_layout);
	ActionBar ab = getActionBar(); 
	Log.d("results","loading TD");
  	Intent receivedI = getIntent();
	if (receivedI.hasExtra("ttitle")) {
		ttitle = receivedI.getStringExtra("ttitle");
	}
	if (receivedI.hasExtra("thisentry")) {
		entry = receivedI.getStringExtra("thisentry");
	}
	if (receivedI.hasExtra("wdate")) {
		wdate = receivedI.getStringExtra("wdate");
	}
	
	if (receivedI.hasExtra("tcity")) {
		tcity = receivedI.getStringExtra("tcity");
	}
	
	fullentry = ttitle +" - "+ entry;
	TextView t1 = (TextView)findViewById(R.id.pagetext);
	t1.setText(entry);
	Log.d("results","setting up AB");
	ab.setTitle(ttitle);
	getActionBar().setDisplayShowHomeEnabled(true);
	getActionBar().setIcon(R.drawable.hbutton_home);
	ab.setDisplayHomeAsUpEnabled(true);
	Log.d("results","done with AB");
	
	AdView adView = (AdView)this.findViewById(R.id.adView);
	adView.loadAd(new AdRequest());
	Button savebutton = (Button) findViewById(R.id.savebutton);
	savebutton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// If the date fails to parse, the user is told and no event is made.
			long startTime=0;
			long endTime=0;
	        Log.d("TDETAIL CLICED",wdate+" 00:00");
	        try {
	        	// wdate arrives as e.g. "January 4, 2016"; " 00:00" is appended so the text also
	        	// fills the pattern's time part.
	        	Date date = new SimpleDateFormat("MMMM d, yyyy hh:mm").parse(wdate+" 00:00");
	            Log.d("The date", wdate+" 00:00");
	            // Parsing uses the device's default time zone.
	            startTime=  date.getTime();
	            // event spans one week
	            endTime = startTime+DateUtils.WEEK_IN_MILLIS;
	        } catch (Exception e) { 
	        	Toast.makeText(TournamentDetail.this, "Could not read the date: "+wdate, Toast.LENGTH_LONG).show();
	        	return;
	        }
	        Calendar.getInstance();
	        // ACTION_EDIT with the event item type opens a calendar app's new-event screen
	        // prefilled with these extras; the event is saved there, not by this code.
	        Intent intent = new Intent(Intent.ACTION_EDIT);
	        intent.setType("vnd.android.cursor.item/event");
	        intent.putExtra("beginTime",startTime);
	        intent.putExtra("allDay", false);
	        intent.putExtra("endTime", endTime);
	        intent.putExtra("title", ttitle);
	        intent.putExtra("eventLocation", tcity);
	        intent.putExtra("description", entry);
	        startActivity(intent); 
		}
		});
	Button sharebutton = (Button) findViewById(R.id.sharebutton);
	sharebutton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent friendIntent = new Intent();
		    friendIntent.setAction(Intent.ACTION_SEND);
		    friendIntent.setType("text/plain");
		    friendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,ttitle);
		    // The shared text is the title plus a note naming this app.
		    friendIntent.putExtra(android.content.Intent.EXTRA_TEXT,ttitle+" (via "+getString(R.string.app_name)+" app)" );
		    startActivity(Intent.createChooser(friendIntent, "Entry Sharing Options:"));
		}
		});

}

public String[] loadArray(String arrayName) {
	SharedPreferences prefs = getSharedPreferences("entryfavorites", MODE_PRIVATE);
	// Each array is stored as arrayName_size plus one key per element, e.g. saveArray({"a","b"},
	// "favs") writes favs_size=2, favs_0="a", favs_1="b"; with no size saved, size is 0 and an
	// empty array is returned.
	int size = prefs.getInt(arrayName + "_size", 0);
	String array[] = new String[size];
	for(int i=0;i<size;i++)
		array[i] = prefs.getString(arrayName + "_" + i, null);
	return array;
}
public boolean saveArray(String array[], String arrayName) {
	SharedPreferences prefs = getSharedPreferences("entryfavorites", MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	// Saving a shorter array leaves old higher-index keys behind, but the new size keeps loadArray
	// from reading them.
	editor.putInt(arrayName +"_size", array.length);
	for(int i=0;i<array.length;i++)
		editor.putString(arrayName + "_" + i, array[i]);
	// commit writes synchronously and returns whether the write succeeded.
	return editor.commit();
}

}
