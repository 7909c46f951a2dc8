/*
 * Robolectric tests drive MainActivity through its app bar, drawer, back button and dialogs, and
 * check the intents, toast and screens that result. Each test gets a freshly set-up activity,
 * clicks the action items found by view ids 0, 1 and 2, and reads the intent the activity started
 * from the shadow's queue. The helpers pressBack, click and assertStorePageOpened idle the main
 * looper after each action so posted work runs before the asserts. assertStorePageOpened consumes
 * one queued intent per call.
 */
package com.EvbeLia.eduKas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.EvbeLia.eduKas";
	/**
	 * JUnit makes a new test instance per test method, so every test starts from its own created,
	 * started and resumed activity.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void startShowsAppBarWithHomeAndActionIcons() {
		ActionBar bar = activity.getSupportActionBar();
		assertEquals("eduKas", bar.getTitle());
		assertTrue(bar.isShowing() && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// The action items carry view ids 0 to 2, and each must show only an icon, with no text.
		for (int id = 0; id < 3; id++) {
			ActionMenuItemView action = activity.findViewById(id);
			assertTrue(action.isShown() && !action.hasText() && action.getItemData().getIcon() != null);
		}
	}

	@Test
	public void backClosesOpenDrawerElseAsksToQuit() {
		DrawerLayout drawer = activity.findViewById(R.id.drawer);
		drawer.openDrawer(Gravity.START, false);
		activity.onBackPressed();
		// Advances the clock so the drawer's closing slide has run its full time before the next
		// frame.
		SystemClock.sleep(1000);
		drawer.computeScroll(); // a frame ends the slide
		ShadowLooper.idleMainLooper();
		assertFalse(drawer.isDrawerOpen(Gravity.START));
		// With the drawer open, back only closes it; no quit dialog may appear.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		AlertDialog dialog = pressBack();
		assertEquals("Do you want to Quit ? ", shadowOf(dialog).getTitle());
		click(dialog, AlertDialog.BUTTON_NEGATIVE, "No");
		// No dismisses the dialog and leaves the activity running, so the next back press opens a
		// fresh dialog.
		assertFalse(dialog.isShowing() || activity.isFinishing());
		click(pressBack(), AlertDialog.BUTTON_NEUTRAL, "Rate this Apps");
		assertStorePageOpened();
		click(pressBack(), AlertDialog.BUTTON_POSITIVE, "Yes");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateOpensStorePageOnEveryUse() {
		// Two clicks check that the rate action fires again after its first use, each time queuing
		// its own intent.
		for (int use = 0; use < 2; use++) {
			activity.findViewById(0).performClick();
			assertStorePageOpened();
		}
	}

	@Test
	public void shareOffersStoreLinkInChooser() {
		activity.findViewById(1).performClick();
		// The chooser wraps the real share intent in its extras, so the asserts read the inner
		// intent from there.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share to Your Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Download Garud Puran in Hindi ", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void disclaimerOpensScreenWithItsText() {
		activity.findViewById(2).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A non-null result means the intent names an activity the app declares, not only a class.
		assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
		// Builds the disclaimer screen from the very intent the menu click produced.
		DisclaimerActivity screen = Robolectric.buildActivity(DisclaimerActivity.class, intent).setup().get();
		assertTrue(screen.<TextView>findViewById(R.id.text).getText().toString().contains("without warranty"));
	}

	@Test
	public void homeButtonShowsToast() {
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals("Home Button Clicked", ShadowToast.getTextOfLatestToast());
	}

	private AlertDialog pressBack() {
		activity.onBackPressed();
		// Runs work posted to the main looper so the dialog is shown before it is read.
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(AlertDialog dialog, int which, String label) {
		// Checking the label first makes the test fail if a button constant maps to the wrong
		// action.
		assertEquals(label, dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void assertStorePageOpened() {
		// Pops the oldest queued intent, so each call checks exactly one store launch.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE, intent.getDataString());
	}
}
