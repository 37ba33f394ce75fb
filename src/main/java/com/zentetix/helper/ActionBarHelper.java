/*
 * Wraps the activity's ActionBar for title, icon and navigation changes and connects a SearchView
 * to CallbackHelper callbacks. Most setters do nothing when the activity has no action bar, which
 * status() reports. List navigation is built by clearing and adding items and then calling
 * finishListItem; tabs end with finishTabsItem. setSearchAction stores the callbacks, and its
 * listeners keep m_searchText current.
 */
package com.zentetix.helper;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SearchView;

import com.zentetix.ebook.ipython.MainActivity;

import java.util.ArrayList;

public class ActionBarHelper {
	private Activity m_activity;
	private ActionBar m_actionBar;
	private ArrayList<String> m_listNavSpinner;
	/**
	 * Kept in fields that the listeners read at event time, so a later setSearchAction call
	 * changes what they invoke.
	 */
	private CallbackHelper m_keyCallback = null;
	private CallbackHelper m_searchCallback = null;
	private CallbackHelper m_clickCallback = null;
	private SearchView m_searchView = null;
	private String m_searchText = null;

	public ActionBarHelper(Activity activity) {
		m_activity = activity;
		m_actionBar = m_activity.getActionBar();
		m_listNavSpinner = new ArrayList<String>();
		m_searchText = "";
	}

	public boolean status() {
		return m_actionBar != null;
	}

	public void hide() {
		if (m_actionBar != null) {
			m_actionBar.hide();
		}
	}

	public void show() {
		if (m_actionBar != null) {
			m_actionBar.show();
		}
	}

	public void setIcon(int icon) {
		if (m_actionBar != null) {
			m_actionBar.setIcon(icon);
		}
	}

	public void setTitle(String title) {
		if (m_actionBar != null) {
			m_actionBar.setTitle(title);
		}
	}

	public void setSubtitle(String subTitle) {
		if (m_actionBar != null) {
			m_actionBar.setSubtitle(subTitle);
		}
	}

	public void showTitle(boolean yes) {
		if (m_actionBar != null) {
			m_actionBar.setDisplayShowTitleEnabled(yes);
		}
	}

	public void setDisplayHomeAsUpEnabled(boolean yes) {
		if (m_actionBar != null) {
			m_actionBar.setDisplayHomeAsUpEnabled(yes);
		}
	}

	public void setHomeButtonEnabled(boolean yes) {
		if (m_actionBar != null) {
			m_actionBar.setHomeButtonEnabled(yes);
		}
	}

	public void clearListItem() {
		m_listNavSpinner.clear();
	}

	public void addListItem(String name) {
		// Copies the name, so null throws here; items reach the action bar only when
		// finishListItem runs.
		m_listNavSpinner.add(new String(name));
	}

	/**
	 * The activity must implement ActionBar.OnNavigationListener, since it is cast and registered
	 * as the selection listener.
	 */
	public void finishListItem() {
		if (m_actionBar != null) {
			// Enable list navigation in the action bar
			m_actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

			// Populate the dropdown list for list navigation in the action bar
			m_actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(
					m_activity.getApplicationContext(),
					android.R.layout.simple_list_item_1, m_listNavSpinner),
					(ActionBar.OnNavigationListener) m_activity);
		}
	}

	/**
	 * itemId is a position in the list built by addListItem.
	 */
	public void setCurrentListItem(int itemId) {
		if (m_actionBar != null) {
			m_actionBar.setSelectedNavigationItem(itemId);
		}
	}

	/**
	 * Needs an action bar, as there is no null check here, and an activity implementing
	 * ActionBar.TabListener; tabs show once finishTabsItem switches the mode.
	 */
	public void addTabsItem(String name) {
		m_actionBar.addTab(m_actionBar.newTab().setText(name)
				.setTabListener((ActionBar.TabListener) m_activity));
	}

	public void finishTabsItem() {
		m_actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}

	public String getSearchText() {
		return m_searchText;
	}

	/**
	 * Passing false fills the box without submitting it; nothing happens until setSearchAction has
	 * found the view.
	 */
	public void setSearchText(String text) {
		if (m_searchView != null) {
			m_searchView.setQuery(text, false);
			m_searchView.clearFocus();
		}
	}

	/**
	 * Returns true only when it collapsed an expanded search view.
	 */
	public boolean closeSearchText() {
		if (m_searchView != null) {
			if (!m_searchView.isIconified()) {
				m_searchView.setIconified(true);
				return true;
			}
		}
		return false;
	}

	public void setSearchAction(Menu menu, int menuSearchId,
			CallbackHelper cbOnKey, CallbackHelper cbOnSearch,
			CallbackHelper cbOnClick) {
		m_keyCallback = cbOnKey;
		m_searchCallback = cbOnSearch;
		m_clickCallback = cbOnClick;

		SearchManager searchManager = (SearchManager) m_activity
				.getSystemService(Context.SEARCH_SERVICE);

		// The view is looked up by MainActivity.m_searchBarId only when
		// MainActivity.m_useSearchBar is set; otherwise m_searchView keeps its earlier value, null
		// on first use, and no listeners are attached.
		if (MainActivity.m_useSearchBar) {
			m_searchView = (SearchView) menu.findItem(MainActivity.m_searchBarId)
					.getActionView();
			m_searchView.setSearchableInfo(searchManager
					.getSearchableInfo(m_activity.getComponentName()));

			m_searchView.setIconifiedByDefault(true);
		}

		// Both handlers record the text before calling back and return true to mark the event
		// handled.
		SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
			public boolean onQueryTextChange(String newText) {
				m_searchText = newText;
				if (m_keyCallback != null) {
					m_keyCallback.run(newText);
				}
				return true;
			}

			public boolean onQueryTextSubmit(String query) {
				m_searchText = query;
				if (m_searchCallback != null) {
					m_searchCallback.run(query);
				}
				return true;
			}
		};
		View.OnClickListener onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (m_clickCallback != null) {
					m_clickCallback.run();
				}
			}
		};

		if (m_searchView != null) {
			m_searchView.setOnQueryTextListener(queryTextListener);
			m_searchView.setOnClickListener(onClickListener);
		}
	}
}
