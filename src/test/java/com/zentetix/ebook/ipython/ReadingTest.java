/*
 * Robolectric tests of reading: every contents link has a page among the assets, links stay in the
 * web view, the font scale keeps its bounds and is saved, pages can be printed and searched, and
 * Back works. Two shadows replace the print service and the web view's search and history, and
 * record what they are asked so tests can compare those lists. Tests act through Screen and
 * MainActivity's static members. They then read the web view's settings, the latest toast, the
 * preferences and the recorded calls.
 */
package com.zentetix.ebook.ipython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.zentetix.ebook.ipython.link.LinksHtml;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ReadingTest.RecordingPrintManager.class, ReadingTest.RecordingWebView.class })
public class ReadingTest {

	/** Robolectric has no print service: this records the jobs handed to it. */
	@Implements(PrintManager.class)
	public static class RecordingPrintManager {
		/**
		 * Static, so tests read it without the shadow instance; it carries over from test to test,
		 * so a test clears it before use.
		 */
		static List<String> jobs = new ArrayList<String>();

		@Implementation
		protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
			jobs.add(name);
			// doPrint ignores the returned job, so null is enough here.
			return null;
		}
	}

	/**
	 * Robolectric's web view neither finds text nor keeps a history of its loads: this records the
	 * searches asked of it and puts each loaded page in its history.
	 */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		/**
		 * One entry per call, in call order: "all <text>" for a new search, and "next" or "prev"
		 * for a move.
		 */
		List<String> finds = new ArrayList<String>();

		@Implementation
		protected void loadUrl(String url) {
			super.loadUrl(url);
			// Without this history entry, canGoBack would stay false and Back could never return
			// to an earlier page.
			pushEntryToHistory(url);
		}

		@Implementation
		protected void findAllAsync(String text) {
			finds.add("all " + text);
		}

		@Implementation
		protected void findNext(boolean forward) {
			finds.add(forward ? "next" : "prev");
		}
	}

	@Test
	public void everyContentsUrlHasAShippedPage() throws Exception {
		Screen.start();
		// Entry 0 of each group has its URL cut to an asset path and split at "#". The page must
		// exist, since read throws otherwise, and if there is an anchor the page must contain that
		// id. For example, coredev/index.html#ipython-release-process needs
		// id="ipython-release-process" in coredev/index.html.
		for (String[][] group : LinksHtml.getToc()) {
			String[] parts = group[0][LinksHtml.getTocUrlIndex()].replace(Screen.url(""), "").split("#");
			String page = read("html_ipython/" + parts[0]);
			if (parts.length > 1) assertTrue(parts[1], page.contains("id=\"" + parts[1] + "\""));
		}
	}

	@Test
	public void aContentsUrlLoadsInTheWebViewWhoseLinksStayInIt() {
		MainActivity activity = Screen.start();
		MainActivity.changeToWebViewFragment(LinksHtml.getTocUrl(8, 0));
		assertEquals(Screen.url("coredev/index.html#ipython-release-process"), Screen.page(activity));

		WebView webView = Screen.webView(activity);
		// false means the client lets the web view load the link itself.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, Screen.url("api/index.html")));
	}

	@Test
	public void fontRowsAndMenuMoveTheScaleWithinItsBoundsAndSaveIt() {
		MainActivity activity = Screen.start();
		WebView webView = Screen.webView(activity);
		// Counted before the click, so only the reload caused by the font change is compared.
		int reloads = shadowOf(webView).getReloadInvocations();

		// One step up from 180 gives 200, which is shown as a toast, applied as text zoom with a
		// reload, and stored as FontScale.
		Screen.clickDrawer(activity, "Font (+)");
		assertEquals("200%", ShadowToast.getTextOfLatestToast());
		assertEquals(200, webView.getSettings().getTextZoom());
		assertEquals(reloads + 1, shadowOf(webView).getReloadInvocations());
		assertEquals(200, PreferenceManager.getDefaultSharedPreferences(activity).getInt("FontScale", 0));

		// Six more steps would reach 320, but the scale stops at its upper bound of 300.
		for (int i = 0; i < 6; i++) Screen.clickMenu(activity, R.id.action_font_large);
		assertEquals("300%", ShadowToast.getTextOfLatestToast());
		assertEquals(300, webView.getSettings().getTextZoom());

		// Thirteen steps down from 300 give 40, and the extra menu step would give 20, yet 40
		// stays as the lower bound.
		for (int i = 0; i < 13; i++) Screen.clickDrawer(activity, "Font (-)");
		Screen.clickMenu(activity, R.id.action_font_small);
		assertEquals("40%", ShadowToast.getTextOfLatestToast());
		assertEquals(40, webView.getSettings().getTextZoom());

		// the saved scale is the one the next start applies
		assertEquals(40, Screen.webView(Screen.start()).getSettings().getTextZoom());
	}

	@Test
	public void saveToPdfHandsTheOpenPageToThePrintService() {
		RecordingPrintManager.jobs.clear();
		MainActivity activity = Screen.start();
		Screen.clickDrawer(activity, "Save to Pdf");
		Screen.clickMenu(activity, R.id.action_print);
		// The drawer row and the menu item each print once; the page title is null here, so
		// doPrint names both jobs after the URL.
		assertEquals(Arrays.asList(Screen.url("index.html"), Screen.url("index.html")), RecordingPrintManager.jobs);
	}

	@Test
	public void findInPageShowsTheBarAndFindsNextAndPreviousMatches() {
		MainActivity activity = Screen.start();
		View bar = activity.findViewById(R.id.search_toolbar);
		View field = activity.findViewById(R.id.action_searchText);
		// The search bar starts hidden; the menu item toggles it and gives the field focus.
		assertEquals(View.GONE, bar.getVisibility());

		Screen.clickMenu(activity, R.id.action_searchText);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertTrue(field.hasFocus());

		MainActivity.m_searchToolbarText.setText("IPython");
		// Enter starts a search for "IPython", and next and prev then move through its matches;
		// changing the text starts a new search even from prev.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		activity.findViewById(R.id.searchNext).performClick();
		activity.findViewById(R.id.searchPrev).performClick();
		MainActivity.m_searchToolbarText.setText("release");
		activity.findViewById(R.id.searchPrev).performClick();
		RecordingWebView shadow = Shadow.extract(Screen.webView(activity));
		assertEquals(Arrays.asList("all IPython", "next", "prev", "all release"), shadow.finds);

		Screen.clickMenu(activity, R.id.action_searchText);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void backClosesTheDrawerThenGoesBackInPageHistoryAndFromAListToTheLastPage() {
		MainActivity activity = Screen.start();
		// Loads a second page so that Back has a history entry to return to.
		MainActivity.changeToWebViewFragment(Screen.url("overview.html"));
		Screen.clickMenu(activity, android.R.id.home);
		settleDrawer(activity);
		assertTrue(MainActivity.m_drawer.isDrawerOpen());
		// With the drawer open, Back closes it and stays on the page.
		activity.onBackPressed();
		settleDrawer(activity);
		assertFalse(MainActivity.m_drawer.isDrawerOpen());
		assertEquals(Screen.url("overview.html"), Screen.page(activity));

		MainActivity.changeToWebViewFragment(Screen.url("api/index.html"));
		// On a page, Back goes to the previous history entry.
		activity.onBackPressed();
		Screen.idle();
		assertEquals(Screen.url("overview.html"), Screen.page(activity));

		MainActivity.changeToWebViewFragment(Screen.url("install/index.html"));
		Screen.clickMenu(activity, R.id.action_toc);
		// While a list is shown there is no web view, so page returns null; Back then returns to
		// the last page.
		assertEquals(null, Screen.page(activity));
		activity.onBackPressed();
		Screen.idle();
		assertEquals(Screen.url("install/index.html"), Screen.page(activity));
	}

	/** Robolectric draws no frames: this steps the drawer's slide as frames would. */
	private static void settleDrawer(MainActivity activity) {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// Sixty frames of 16 ms give the slide about a second of animation time.
		for (int frame = 0; frame < 60; frame++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	private static String read(String asset) throws Exception {
		StringBuilder text = new StringBuilder();
		// Opens the asset through the application's asset manager; a missing asset throws and
		// fails the test.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open(asset)))) {
			for (String line; (line = in.readLine()) != null;) text.append(line).append('\n');
		}
		return text.toString();
	}
}
