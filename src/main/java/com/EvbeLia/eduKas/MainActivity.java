/*
 * Main screen that holds a drawer layout and an action bar with three always-visible menu actions:
 * open the store page, share the store link through a chooser, or open the disclaimer screen. The
 * back key closes an open start drawer; otherwise it shows a quit dialog whose third button also
 * opens the store page. onCreate must run first, because onBackPressed uses the drawer and dialog
 * builder that initialize sets.
 */
package com.EvbeLia.eduKas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

public class MainActivity extends AppCompatActivity {
	private Button firstButton;
	private Button secondButton;
	private Button actionButton;
	private AlertDialog.Builder exitDialog;
	private DrawerLayout drawerLayout;
	/**
	 * Shared by menu item 0 and the dialog's neutral button, and each of them sets the action and
	 * data again before starting it.
	 */
	private Intent rateIntent = new Intent();
	private Intent disclaimerIntent = new Intent();


	
	@Deprecated
	public void showToast(final String text) {
		Toast.makeText(this.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		super.onActivityResult(reqCode, resCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// Close the start drawer first if it is open
		if (drawerLayout.isDrawerOpen(Gravity.START)) {
			drawerLayout.closeDrawer(Gravity.START);
		}
		
		else {
			
			// The single builder is reused, so every back press sets the title and all three
			// buttons again before create() builds a new dialog.
			exitDialog.setTitle("Do you want to Quit ? ");
			exitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			
			// The empty handler leaves the activity open, and the dialog closes on the click.
			exitDialog.setNegativeButton("No", new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			
			exitDialog.setNeutralButton("Rate this Apps", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which){
						rateIntent.setAction(Intent.ACTION_VIEW);
						rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.EvbeLia.eduKas"));
						startActivity(rateIntent);
					}
				});
		
			exitDialog.create().show();
			
		}
	}
	
	@Override
	protected void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);
		// Order matters here: initialize fills drawerLayout and exitDialog, which later back
		// presses depend on.
		initialize();
		showContent();
	}
	
	private void initialize() {
		drawerLayout = findViewById(R.id.drawer);
		exitDialog = new AlertDialog.Builder(this);
	}
	
	private void showContent() {
		// Turns on the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Item ids 0, 1 and 2 here are the cases handled in onOptionsItemSelected.
		menu.add(0, 0, 0, "rate").setIcon(R.drawable.rateus).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(1, 1, 1, "Share").setIcon(R.drawable.shareus).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(2, 2, 2, "Disclaimer").setIcon(R.drawable.disclaimer).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Each case breaks out and still reaches the super call below, so its result is returned
		// for handled items too.
		switch (item.getItemId()) {
			case 2: {
				// setClass makes this an explicit intent aimed only at DisclaimerActivity.
				disclaimerIntent.setClass(this.getApplicationContext(),DisclaimerActivity.class);
				startActivity(disclaimerIntent);
				break;
			}

			case 1: {
						
				final Intent shareIntent = new Intent(Intent.ACTION_SEND);

				shareIntent.setType("text/plain");

				shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.EvbeLia.eduKas");

				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Garud Puran in Hindi ");

				// The chooser wraps the plain-text send intent, so the user picks a target app
				// each time.
				final Intent chooser = Intent.createChooser(shareIntent, "Share to Your Friends");

				startActivity(chooser);

				break;

			}

			case 0: {
				rateIntent.setAction(Intent.ACTION_VIEW);
				rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.EvbeLia.eduKas"));
				startActivity(rateIntent);
				break;
			}
			
			case android.R.id.home: {
				// The home tap only shows a toast and does not navigate.
				showToast("Home Button Clicked");
				break;
			}
			
			default: {
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}
	

	

	

	
}
