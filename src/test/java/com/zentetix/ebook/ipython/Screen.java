package com.zentetix.ebook.ipython;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.zentetix.helper.list.ListItem;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the app from its launcher intent and acts on the screen as a user would.
 */
final class Screen {
	private Screen() {
	}

	/** Starts the manifest's launcher activity and lets its fragments and handler messages run. */
	static MainActivity start() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		MainActivity activity = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		idle();
		return activity;
	}

	/** Runs what the main looper holds, the app's 10 ms handler messages included. */
	static void idle() {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	static void clickDrawer(MainActivity activity, String label) {
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		for (int i = 0; i < drawer.getCount(); i++) {
			if (((ListItem) drawer.getAdapter().getItem(i)).getTitle().equals(label)) {
				drawer.performItemClick(drawer.getChildAt(i), i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no drawer row " + label);
	}

	static void clickMenu(MainActivity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	static WebView webView(MainActivity activity) {
		return (WebView) activity.findViewById(R.id.webview);
	}

	/** The URL the shown web view loaded last, or null while a list is shown. */
	static String page(MainActivity activity) {
		WebView webView = webView(activity);
		return webView == null ? null : webView.getUrl();
	}

	static String url(String path) {
		return "file:///android_asset/html_ipython/" + path;
	}

	static boolean bannerShown(MainActivity activity) {
		return activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
	}
}
