/*
 * Robolectric tests of what MainActivity shows on start and of how its static showAdView and
 * refreshAds switch the banner. The first test checks the start page, the text zoom, the title,
 * the drawer rows with their icons and the banner. The second sets the static m_adType and asks
 * for each ad type in turn, reading the banner's visibility after each call.
 */
package com.zentetix.ebook.ipython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.zentetix.helper.list.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheFirstContentsPageWithTheDrawerAndBanner() {
		MainActivity activity = Screen.start();

		assertEquals(Screen.url("index.html"), Screen.page(activity));
		// With no FontScale stored the scale is 180 percent; each font step moves it by 20, as
		// ReadingTest shows going from 180 to 200.
		assertEquals(180, Screen.webView(activity).getSettings().getTextZoom());
		assertEquals("IPython Offline", activity.getActionBar().getTitle());

		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		// Titles and icons pair by index, in the drawer's row order.
		String[] rows = { "About", "Table of Contents", "Save to Pdf", "Font (+)", "Font (-)", "Exit" };
		int[] icons = { R.drawable.ic_launcher, R.drawable.list, R.drawable.pdf, R.drawable.font_up,
				R.drawable.font_down, R.drawable.logout };
		assertEquals(rows.length, drawer.getCount());
		for (int i = 0; i < rows.length; i++) {
			ListItem row = (ListItem) drawer.getAdapter().getItem(i);
			assertEquals(rows[i], row.getTitle());
			assertEquals(icons[i], (int) row.getIcon());
		}
		// a row without a counter hides that field and keeps its icon and title
		View row = drawer.getAdapter().getView(0, null, drawer);
		assertEquals(View.GONE, row.findViewById(R.id.list_counter).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.list_icon).getVisibility());
		assertTrue(Screen.bannerShown(activity));
	}

	@Test
	public void showAdViewSwitchesTheBannerByTypeAndForAToggleByTheStoredType() {
		MainActivity activity = Screen.start();
		// refreshAds with the other provider's type hides this banner, and with the banner's own
		// type shows it again.
		MainActivity.refreshAds(MainActivity.m_adTypeStartApp);
		assertFalse(Screen.bannerShown(activity));
		MainActivity.refreshAds(MainActivity.m_adTypeAdMob);
		assertTrue(Screen.bannerShown(activity));
		// A reload request leaves the banner shown.
		MainActivity.showAdView(MainActivity.m_adTypeAdMobReload);
		assertTrue(Screen.bannerShown(activity));

		// For the toggle type the banner follows the stored m_adType, not the argument: the other
		// provider hides it, and the banner type shows it.
		MainActivity.m_adType = MainActivity.m_adTypeStartApp;
		MainActivity.showAdView(MainActivity.m_adTypeToggle);
		assertFalse(Screen.bannerShown(activity));
		// An unknown type such as 99 leaves the banner as it was, which is hidden at this point.
		MainActivity.showAdView(99);
		assertFalse(Screen.bannerShown(activity));
		MainActivity.m_adType = MainActivity.m_adTypeAdMob;
		MainActivity.showAdView(MainActivity.m_adTypeToggle);
		assertTrue(Screen.bannerShown(activity));
	}
}
