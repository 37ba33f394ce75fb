/*
 * Builds and runs a navigation drawer for a FragmentActivity. The constructor looks up the list
 * view and drawer layout by id, fills the list through a ListAdapter over the ListArray's items,
 * and registers an ActionBarDrawerToggle. A row click records its position in m_lastSelected, runs
 * the selection callback, checks the row and closes the drawer; drawer open and close events go to
 * the show/hide callback. The activity must forward onPostCreate, onConfigurationChanged and
 * onOptionsItemSelected here so the toggle's indicator stays in step with the drawer.
 */
package com.zentetix.helper.list;

import android.content.res.Configuration;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zentetix.helper.CallbackHelper;

public class DrawerHelper {
	private DrawerLayout m_drawerLayout = null;
	private ListView m_listView = null;
	private ActionBarDrawerToggle m_drawerToggle = null;
	private ListArray m_listArray = null;
	private ListAdapter m_listAdapter = null;
	
	FragmentActivity m_activity = null;
	CallbackHelper m_listSelectCallback = null;
	CallbackHelper m_showHideCallback = null;
	
	int m_lastSelected = 0;
	
	public DrawerHelper(FragmentActivity activity, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes, int listViewId, int drawerLayoutId
		, CallbackHelper listSelectCallback, CallbackHelper showHideCallback, ListArray drawerItems) {
		m_activity = activity;
		m_listSelectCallback = listSelectCallback;
		m_showHideCallback = showHideCallback;
		m_lastSelected = 0;
		
		// Both ids must exist in the activity's current content view; otherwise findViewById
		// returns null and the next call throws a NullPointerException.
		m_listView = (ListView) m_activity.findViewById(listViewId);
		m_listView.setOnItemClickListener(new SlideMenuClickListener());
		
		m_listArray = drawerItems;
		// The adapter keeps the same list object that the ListArray returns, so items added to
		// that ListArray later are seen by the adapter.
		m_listAdapter = new ListAdapter(m_activity, m_listArray.getItems());
		m_listView.setAdapter(m_listAdapter);
		
		m_drawerLayout = (DrawerLayout) m_activity.findViewById(drawerLayoutId);
		m_drawerToggle = new ActionBarDrawerToggle(
				m_activity, m_drawerLayout, 
				drawerImageRes, 
				openDrawerContentDescRes, 
				closeDrawerContentDescRes
				) {
			public void onDrawerClosed(View view) {
				// The show/hide callback receives 0 when the drawer has closed and 1 when it has
				// opened.
				m_showHideCallback.run(0);
			}

			public void onDrawerOpened(View drawerView) {
				m_showHideCallback.run(1);
			}
		};
		// Registering the toggle as the drawer listener is what makes the overridden
		// onDrawerClosed/onDrawerOpened fire and animates the indicator.
		m_drawerLayout.setDrawerListener(m_drawerToggle);
	}

	public void syncToggleState() {
		// Makes the same call as onPostCreate: it syncs the indicator with whether the drawer is
		// currently open.
		m_drawerToggle.syncState();
	}

	public void onToggleConfigurationChanged(Configuration newConfig) {
		m_drawerToggle.onConfigurationChanged(newConfig);
	}
	
	class SlideMenuClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position is an index into the adapter's current list, which may be filtered;
			// getTitle() reads it back later.
			m_lastSelected = position;
			// notify the selection callback
			m_listSelectCallback.run(position);
			// update selected item, then close the drawer
			m_listView.setItemChecked(position, true);
			m_listView.setSelection(position);
			m_drawerLayout.closeDrawer(m_listView);
		}
	}

	/**
	 * Follows the same steps as a row click, but neither runs the selection callback nor changes
	 * m_lastSelected; a null title leaves the activity title unchanged.
	 */
	public void updateDrawer(int position, String title) {
		// update selected item and title, then close the drawer
		m_listView.setItemChecked(position, true);
		m_listView.setSelection(position);
		m_drawerLayout.closeDrawer(m_listView);
		if(title!=null) m_activity.setTitle(title);
	}
	
	public void setFragment(int position, int placeHolder, Fragment fragment, String title) {
		FragmentManager fragmentManager = m_activity.getSupportFragmentManager();
		// Replaces whatever fragment occupies the container with id placeHolder; commit()
		// schedules the transaction rather than running it immediately.
		fragmentManager.beginTransaction()
				.replace(placeHolder, fragment).commit();
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		// True means the toggle handled the home tap, so the caller should stop processing this
		// item.
		if (m_drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return false;
	}
	public void onPostCreate() {
		m_drawerToggle.syncState();
	}
	public void onConfigurationChanged(Configuration newConfig) {
		m_drawerToggle.onConfigurationChanged(newConfig);
	}
	public boolean closeDrawer() {
		// Returns true only when a drawer at the START edge was open and a close was started, so a
		// caller can tell whether the action was consumed.
		if (m_drawerLayout.isDrawerOpen(GravityCompat.START)) {
			m_drawerLayout.closeDrawer(GravityCompat.START);
			return true;
		}
		return false;
	}
	public void openDrawer() {
		m_drawerLayout.openDrawer(m_listView);
	}
	
	public String getTitle() {
		// m_lastSelected is 0 until a row is clicked, so on an empty list this get throws
		// IndexOutOfBoundsException.
		return m_listAdapter.getItemTitle(m_lastSelected);
	}
	
	public String getTitle(int position) {
		return m_listAdapter.getItemTitle(position);
	}
	public boolean isDrawerOpen() {
		return m_drawerLayout.isDrawerOpen(m_listView);
	}
}
