/*
 * Loads one tour's tournaments from a bundled SQLite database into a sectioned list and opens a
 * detail screen for a tapped tournament. setData copies the database asset into the app's
 * databases folder if it is missing, queries the chosen tour, and fills tfull with a date header
 * followed by that date's entries; tfull then backs the list adapter, so list positions index
 * straight into it. onListItemClick reads entries back from tfull, so setData must run before any
 * tap.
 */
package com.garvitor.protennisschedules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BaseList extends SherlockListActivity {
    /**
     * Rows in display order, SectionItem headers and EntryItem entries interleaved, with each list
     * position mapping to the same index.
     */
    ArrayList<Item> tfull = new ArrayList<Item>();
    private static String DB_PATH = "/data/data/com.garvitor.protennisschedules/databases/";
    private final String SAMPLE_DB_NAME = "atp2015.sqlite";
    private SQLiteDatabase sampleDB;
	String theselector;

    @Override
   	public boolean onCreateOptionsMenu(Menu menu) {
   		getSupportMenuInflater().inflate(R.menu.main, menu);
   		return super.onCreateOptionsMenu(menu);
   	}	
   
  public void setData(String data) {
  	theselector = data;
  	// Clearing first means a second call replaces the list instead of appending a second tour
  	// after the first.
  	tfull.clear();
	  	Log.d("BLF","Loading database into emulator");
	  	try {
	  		// The bundled asset is copied to the app's databases folder (DB_PATH on a device) once.
	  		File dbFile = getDatabasePath(SAMPLE_DB_NAME);
	  		if (!dbFile.exists()) {
	  			// The databases folder may not exist on a fresh install, and the output stream
	  			// cannot create missing parent folders.
	  			dbFile.getParentFile().mkdirs();
	  			InputStream in = getAssets().open(SAMPLE_DB_NAME);
	  			OutputStream out = new FileOutputStream(dbFile);
	  			byte[] buffer = new byte[8192];
	  			int n;
	  			while ((n = in.read(buffer)) > 0) {
	  				out.write(buffer, 0, n);
	  			}
	  			out.close();
	  			in.close();
	  		}
	  		sampleDB =  SQLiteDatabase.openOrCreateDatabase(dbFile, null);
	  		Log.d("BLF","connected to ATP DB");
	  		// Any selector other than exactly "WTA" falls back to the ATP query.
	  		String sql = "SELECT * from t2016 where ZTOUR='ATP'";
	  		if (theselector.equals("WTA")) {
	  			sql = "SELECT * from t2016 where ZTOUR='WTA'";
	  		}
	  		Cursor cd = sampleDB.rawQuery(sql, null);
	  		Log.d("BLF","Outputting  database results from ATP database");
	  		String olddate = "";
	  		String currdate;
	  		int g = 0;
	  		while (cd.moveToNext()) {
	  			// A ZDATE of "04-Jan" with ZYEAR 2016 joins to "04-Jan-2016", which the parse
	  			// below reads as dd-MMM-yyyy and reformats to "January 4, 2016"; month names
	  			// follow the device's default locale.
	  			currdate = cd.getString(cd.getColumnIndex("ZDATE"))+"-"+cd.getString(cd.getColumnIndex("ZYEAR"));
	  			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
	  			try {
					Date date = sdf.parse(currdate);
					sdf.applyPattern("MMMM d, yyyy");
					currdate = sdf.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
	  			
	  			// A header is added only when the formatted date differs from the previous row's,
	  			// so dates Jan 4, Jan 4, Jan 11 yield header, entry, entry, header, entry; g < 1
	  			// forces a header for the first row. Grouping relies on the query returning
	  			// same-date rows next to each other.
	  			if ((!currdate.equals(olddate)) || (g < 1)) {
	  				tfull.add(new SectionItem(currdate, cd.getString(cd.getColumnIndex("ZTOUR"))));
	  				olddate = currdate;
	  			}
	  			tfull.add(new EntryItem(cd.getString(cd.getColumnIndex("ZNAME")),cd.getString(cd.getColumnIndex("ZCITY")),currdate,cd.getString(cd.getColumnIndex("ZSURFACE")),cd.getInt(cd.getColumnIndex("ZID")),cd.getInt(cd.getColumnIndex("ZYEAR")),cd.getString(cd.getColumnIndex("ZINOUT")),"",cd.getString(cd.getColumnIndex("ZTOUR"))));
	  			g++;
	  		}
	  		// The adapter holds the copied items, not the cursor, so the cursor and database can
	  		// be closed right after.
	  		setListAdapter(new EntryAdapter(this, tfull));
	  		     
	  		Log.d("fragresults","DONE Outputting "+g);
	  		cd.close();
	  	} catch (SQLiteException | IOException e) { 
	  		Log.e(getClass().getSimpleName(), "F! "+theselector+"- Could not create or Open the database");
	  	} finally {
	  		if (sampleDB != null)
	  			sampleDB.close(); 
	  	}
} 

   @Override
   public void onListItemClick(ListView l, View v, int position, long id) {
       // call detail activity for clicked entry
	   if (!(tfull.get(position).isSection())) {
		   Intent i = new Intent("com.garvitor.protennisschedules.TournamentDetail");
		   // These extra names must match the keys TournamentDetail reads; wdate is the formatted
		   // date, which that screen parses back with the same month-day-year pattern.
		   i.putExtra("thisentry",((EntryItem) tfull.get(position)).getTfulltournament());
		   i.putExtra("ttitle",((EntryItem) tfull.get(position)).getTtitle());
		   i.putExtra("wdate",((EntryItem) tfull.get(position)).getcdate());
		   i.putExtra("tcity",((EntryItem) tfull.get(position)).getTcity());
		   startActivity(i);
	   }
   }
   
   @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		// handle item selection
		if (item.getItemId() == R.id.about) {
			// show a custom dialog
			final Dialog dialog = new Dialog(this, R.style.ResultDialogStyle);
			dialog.setCancelable(true);
			dialog.setTitle("About This App");
			dialog.setContentView(R.layout.about_dialog);
			dialog.show();
			getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Button closeButton = (Button) dialog.findViewById(R.id.closeit);
			// if button is clicked, close the custom dialog
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} else if (item.getItemId() == android.R.id.home) {
			// Home Up Button pressed, so return home.
			Intent i = new Intent("com.garvitor.protennisschedules.GridMain");
			startActivity(i);
		} else if (item.getItemId() == R.id.feedback) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.fsubject));
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "feedback@apps.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			startActivity(Intent.createChooser(emailIntent, "Email Options:"));
		} else if (item.getItemId() == R.id.friend) {
			Intent friendIntent = new Intent(android.content.Intent.ACTION_SEND);
			friendIntent.setType("text/html");
			friendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.tsubject));
			friendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					Html.fromHtml(getString(R.string.taf)));
			startActivity(Intent.createChooser(friendIntent, "Email Options:"));
		} else if (item.getItemId() == R.id.rate) {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			rateIntent.setData(Uri.parse(getString(R.string.rateurl)));
			startActivity(rateIntent);
		}
		return true;
	}
}
