/*
 * Robolectric tests of the ways out of the book: the About and Exit drawer rows, Back on the first
 * page, the message popup and the separate exit screen. Each test starts MainActivity through
 * Screen, acts on a dialog or activity, then uses Robolectric shadows to read what is showing,
 * which intent was started and whether an activity is finishing. The Rate choice is checked
 * against MARKET, the store URI built from the package name.
 */
package com.zentetix.ebook.ipython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	/**
	 * The Rate URI that every exit form builds: the market scheme followed by this app's package
	 * name.
	 */
	private static final String MARKET = "market://details?id=com.zentetix.ebook.ipython";

	@Test
	public void aboutShowsTheHtmlCreditsDialog() {
		MainActivity activity = Screen.start();
		Screen.clickDrawer(activity, "About");
		// getLatestAlertDialog returns the most recently created dialog, so it is read right after
		// the click that builds it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About IPython Offline", shadowOf(dialog).getTitle().toString());
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.startsWith("IPython Offline"));
		assertTrue(message, message.contains("Credits"));
	}

	@Test
	public void exitRowShowsTheExitDialogWhoseButtonsAct() {
		MainActivity activity = Screen.start();
		Screen.clickDrawer(activity, "Exit");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// isShown is true only if the banner and every parent are visible, so this also proves the
		// dialog's layout displays it.
		assertTrue(dialog.findViewById(R.id.ad_popup_banner).isShown());

		dialog.findViewById(R.id.ad_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The dialog variable is reused after reopening, so the Rate and Exit clicks below reach
		// their buttons only if showing again uses the same dialog object.
		Screen.clickDrawer(activity, "Exit");
		dialog.findViewById(R.id.ad_rate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(MARKET, rate.getDataString());

		Screen.clickDrawer(activity, "Exit");
		dialog.findViewById(R.id.ad_exit).performClick();
		// In the dialog form, Exit finishes MainActivity alone, since there is no second screen to
		// close.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnTheFirstPageShowsTheExitDialog() {
		MainActivity activity = Screen.start();
		activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(View.VISIBLE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ad_exit).getVisibility());
	}

	@Test
	public void exitPopupOffersExitCancelAndRate() {
		MainActivity activity = Screen.start();
		// showExitPopup is static and acts on the activity Screen.start created, so the local
		// activity is kept only to read the started intent and finishing state.
		MainActivity.showExitPopup();
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Close the book and exit?", shadowOf(popup).getMessage().toString());
		// In this popup, negative is Rate and positive is Exit; idle runs the work each click
		// posts before the checks.
		popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
		popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitScreenOffersTheSameChoices() {
		MainActivity activity = Screen.start();
		MainActivity.showExitPopupActivity();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The exit screen is a separate activity, reached by an intent rather than shown as a
		// dialog.
		assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());

		// Cancel and the later buttons are each checked on a fresh AdActivity built from the same
		// started intent.
		AdActivity cancel = Robolectric.buildActivity(AdActivity.class, started).setup().get();
		cancel.findViewById(R.id.ad_cancel).performClick();
		assertTrue(cancel.isFinishing());
		assertFalse(activity.isFinishing());

		AdActivity rate = Robolectric.buildActivity(AdActivity.class, started).setup().get();
		assertTrue(rate.findViewById(R.id.ad_banner).isShown());
		rate.findViewById(R.id.ad_rate).performClick();
		assertEquals(MARKET, shadowOf(rate).getNextStartedActivity().getDataString());

		rate.findViewById(R.id.ad_exit).performClick();
		assertTrue(rate.isFinishing());
		// Exit on the screen finishes both AdActivity and MainActivity, the latter through
		// MainActivity's static activity reference.
		assertTrue(activity.isFinishing());
	}
}
