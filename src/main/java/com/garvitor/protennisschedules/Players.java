/*
 * Shows a fixed list of player names under an instruction row and opens a web page for the tapped
 * player. A tap on rows 1 to 5 looks up an address by position and starts the WebLoad activity
 * with it as "theurl" and the row text as "thename". The options menu comes from BaseActivity.
 */
package com.garvitor.protennisschedules;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;

public class Players extends BaseActivity {
	/**
	 * Order matters: the switch in the click handler maps these positions to addresses, so adding
	 * or moving a name needs a matching case.
	 */
	String[] listContent = {

			"Click to visit player homepages - note some players do not have their schedules updated.",
			"Roger Federer",
			"Serena Williams",
			"Andy Murray",
			"Novak Djokovic",
			"Maria Sharapova"
		};
	
	ListView myList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Honeycomb and later the platform action bar feature is requested and hidden before
        // the support bar is set up below; requestFeature must run before setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            getActionBar().hide();
      }
        ActionBar ab = getSupportActionBar();
        getSupportActionBar().show();
        ab.setTitle("  Player Schedules");
	    getSupportActionBar().setDisplayShowHomeEnabled(true);
	    getSupportActionBar().setIcon(R.drawable.hbutton_home);
        ab.setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.nfl_basic_list);
        myList = (ListView) findViewById(R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.nfl_simple_list, android.R.id.text1, listContent);
        myList.setAdapter(adapter);
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.d("Item", "HELLO, you clicked "+position);
				String theurl = "";
				// Position 0 is the instruction row, so taps on it do nothing.
				if (position !=0) {
					Intent i = new Intent("com.garvitor.protennisschedules.WebLoad");
					switch(position) {
		               case 1: theurl = "http://www.rogerfederer.com/en/tennis/schedule.html";
	               			   break;
		               case 2: theurl = "http://serenawilliams.com/schedule/";
		           			   break;
		               case 3: theurl = "http://www.andymurray.com/schedule/";
	       			 		   break;
		               case 4: theurl = "http://novakdjokovic.com/en/tour/";
	   			 			   break;
		               case 5: theurl = "http://www.mariasharapova.com/filter/ms_schedule/";
		               		   break;
		               // Not reached with six rows; theurl would stay empty.
		               default: break;
		            } 
					i.putExtra( "theurl" , theurl );
					i.putExtra("thename", myList.getItemAtPosition(position).toString());
			  		startActivity(i); 
				}
			}
        });
	}
    @SuppressLint("NewApi")
	@Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		Log.d("HISTORY", "Back in saved instance");
    }
}
