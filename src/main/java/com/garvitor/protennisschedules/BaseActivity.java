/*
 * Gives the app's screens a shared options menu, inflated from the main menu resource, whose items
 * open an about dialog, return to the grid home screen, start a feedback or tell-a-friend message
 * through the system chooser, or open the rating link. Screens such as Players and
 * TournamentDetail extend it to get this menu, and each action is carried out by another activity
 * or app reached through an intent.
 */
package com.garvitor.protennisschedules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class BaseActivity extends SherlockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The superclass result is ignored; this method returns true for every item, even ones it
		// does not handle, which marks the selection as consumed.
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
			// The close button is looked up on the dialog, not the activity, because it lives in
			// the about_dialog layout set as the dialog's content.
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
			// The home action starts the grid screen by its action string rather than finishing
			// this activity.
			startActivity(i);
		} else if (item.getItemId() == R.id.feedback) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/html");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.fsubject));
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "feedback@apps.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			// Wrapping the intent in createChooser makes the system ask which app sends the
			// message each time instead of using a saved default.
			startActivity(Intent.createChooser(emailIntent, "Email Options:"));
		} else if (item.getItemId() == R.id.friend) {
			Intent friendIntent = new Intent(android.content.Intent.ACTION_SEND);
			friendIntent.setType("text/html");
			friendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.tsubject));
			// The tell-a-friend string resource holds HTML, which is converted to styled text
			// before it is sent.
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
