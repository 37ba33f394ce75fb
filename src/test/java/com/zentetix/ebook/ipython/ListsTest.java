/*
 * Robolectric tests of picking a page from a list: the table of contents, the expandable contents
 * and the page-index search, and of recreating the activity while a list shows. They drive
 * MainActivity through Screen, the drawer and menu, and MainHandler's static callbacks. They then
 * check which fragment m_currFragment holds, which rows the adapter returns, and which URL the web
 * view loaded. Screen.idle follows each action because switching between fragments runs from
 * posted handler messages.
 */
package com.zentetix.ebook.ipython;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zentetix.helper.list.ListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void tableOfContentsListsTheGroupsWithoutBannerAndOpensATappedRow() {
		MainActivity activity = Screen.start();
		Screen.clickDrawer(activity, "Table of Contents");
		assertTrue(MainActivity.m_currFragment instanceof ListFragment);
		assertFalse(Screen.bannerShown(activity));

		ListView list = (ListView) activity.findViewById(R.id.listview);
		// There are 11 groups: row 0 is the book title and row 10 the tenth chapter.
		assertEquals(11, list.getCount());
		ListItem first = (ListItem) list.getAdapter().getItem(0);
		ListItem last = (ListItem) list.getAdapter().getItem(10);
		assertEquals("IPython Offline", first.getTitle());
		assertEquals("10. About IPython", last.getTitle());
		assertEquals(R.drawable.list, (int) last.getIcon());

		// Position 3 reaches the list's item listener, which passes 3 to the callback and opens
		// install/index.html.
		list.performItemClick(null, 3, 3);
		Screen.idle();
		assertEquals(Screen.url("install/index.html"), Screen.page(activity));
		// The banner is hidden while a list is shown and comes back with a page.
		assertTrue(Screen.bannerShown(activity));

		Screen.clickMenu(activity, R.id.action_toc);
		assertTrue(MainActivity.m_currFragment instanceof ListFragment);
		assertFalse(Screen.bannerShown(activity));
	}

	@Test
	public void expandableContentsOpenATappedEntry() {
		MainActivity activity = Screen.start();
		// No drawer row opens this view (MainActivityTest lists all six), so the test calls the
		// static switch directly.
		MainActivity.changeToElvViewFragment();
		Screen.idle();

		ExpandableListView elv = (ExpandableListView) activity.findViewById(R.id.elv_view);
		assertEquals(11, elv.getExpandableListAdapter().getGroupCount());
		assertEquals("7. Guide for IPython core Developers", elv.getExpandableListAdapter().getGroup(7));
		// Child (8, 0) is the same entry ReadingTest opens through LinksHtml.getTocUrl(8, 0).
		assertEquals("8. IPython release process", elv.getExpandableListAdapter().getChild(8, 0));

		// A child has a flat row only while its group is expanded; getFlatListPosition turns the
		// packed (group, child) pair into the row index that performItemClick expects.
		elv.expandGroup(8);
		int child = elv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(8, 0));
		elv.performItemClick(null, child, 0);
		Screen.idle();
		assertEquals(Screen.url("coredev/index.html#ipython-release-process"), Screen.page(activity));
	}

	@Test
	public void pageIndexSearchFiltersTheListAndOpensAPickedOrSubmittedPage() {
		MainActivity activity = Screen.start();
		// Typing is simulated by calling MainHandler's static callback with the text, not through
		// a view.
		MainHandler.m_searchTextChangedCallback.run("Core");
		Screen.idle();
		assertTrue(MainActivity.m_currFragment instanceof SearchListFragment);
		assertEquals(List.of("coredev/index.html"), rows(activity));

		// clearing the text shows the whole index: no blank or comment line
		MainHandler.m_searchTextChangedCallback.run("");
		List<String> all = rows(activity);
		// The full index has ten rows with index.html first, so blank and comment lines are
		// dropped.
		assertEquals(10, all.size());
		assertEquals("index.html", all.get(0));

		MainHandler.m_searchTextChangedCallback.run("api");
		// Clicking row 0 of the results for "api" opens api/index.html.
		MainHandler.m_searchListClickCallback.run(0);
		Screen.idle();
		assertEquals(Screen.url("api/index.html"), Screen.page(activity));

		// Submitting a path opens that page without picking a row.
		MainHandler.m_searchTextSubmitCallback.run("whatsnew/index.html");
		Screen.idle();
		assertEquals(Screen.url("whatsnew/index.html"), Screen.page(activity));
	}

	@Test
	public void aListShownWhenTheActivityIsRecreatedComesBackWithoutACrash() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Screen.idle();
		MainHandler.m_searchTextChangedCallback.run("Core");
		Screen.idle();
		// recreate rebuilds the activity while the search list is shown, and the rebuilt activity
		// loads the first page, index.html.
		controller.recreate();
		Screen.idle();
		assertEquals(Screen.url("index.html"), Screen.page(controller.get()));
	}

	/**
	 * Reads the titles of the shown list's rows in adapter order; for search results these titles
	 * are the page paths.
	 */
	private static List<String> rows(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.listview);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(((ListItem) list.getAdapter().getItem(i)).getTitle());
		}
		return rows;
	}
}
