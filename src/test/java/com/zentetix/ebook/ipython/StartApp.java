/*
 * Finds the launcher activity class from the package's launch intent and builds that activity. It
 * lets the main looper run for a second, then prints the class, the title, the page URL with its
 * text zoom, each drawer row's title and the banner's visibility. Native graphics mode lets the
 * window's decor view draw into a real bitmap, which is written out as a PNG.
 */
package com.zentetix.ebook.ipython;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android's launcher does, under Robolectric, and prints what its screen shows;
 * a picture of the window goes to target/start.png. Not part of the test run: the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// A second of looper time lets the fragments and the app's delayed handler messages run
		// before anything is read.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

		System.out.println("Started: " + launcher.getSimpleName());
		System.out.println("Title: " + activity.getActionBar().getTitle());
		WebView page = (WebView) activity.findViewById(R.id.webview);
		System.out.println("Page: " + shadowOf(page).getLastLoadedUrl() + " at text size " + page.getSettings().getTextZoom() + "%");
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		for (int i = 0; i < drawer.getCount(); i++) {
			// Each row view is built from the adapter rather than taken from the list, so rows off
			// screen are printed too.
			View row = drawer.getAdapter().getView(i, null, drawer);
			System.out.println("Drawer row: " + ((TextView) row.findViewById(R.id.list_title)).getText());
		}
		View banner = activity.findViewById(R.id.adView);
		System.out.println("Banner shown: " + (banner.getVisibility() == View.VISIBLE));

		View window = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full color, and PNG
		// output ignores the quality value of 100.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the window: target/start.png");
	}
}
