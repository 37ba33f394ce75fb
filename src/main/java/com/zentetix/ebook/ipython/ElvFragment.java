/*
 * Keeps the activity and callback that newInstance or the setters store, and uses them only once
 * the view is built: onCreateView makes the adapter from that activity and LinksHtml's contents,
 * and the child listener reads the callback at tap time. So setActivity must come before the view
 * is created, while the callback can be set or changed at any time.
 */
package com.zentetix.ebook.ipython;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.zentetix.ebook.ipython.link.LinksHtml;
import com.zentetix.helper.CallbackHelper;
import com.zentetix.helper.list.ElvAdapter2;

/**
 * Shows the book's contents as groups with their entries and forwards a tapped entry's group and
 * child positions to the callback, if one was set.
 */
public class ElvFragment extends Fragment {
	/**
	 * May stay null, in which case a tapped entry is consumed and nothing else happens.
	 */
	private CallbackHelper m_callback = null;
	private ExpandableListView m_elvView = null;
	/**
	 * Set only through newInstance or setActivity, and read only when onCreateView builds the
	 * adapter.
	 */
	private Activity m_activity = null;

	public static ElvFragment newInstance(Activity activity, CallbackHelper callback) {
		ElvFragment fragment = new ElvFragment();
		fragment.setActivity(activity);
		fragment.setCallback(callback);
		return fragment;
	}

	public void setActivity(Activity activity) {
		m_activity = activity;
	}

	public void setCallback(CallbackHelper callback) {
		m_callback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {

		m_elvView = (ExpandableListView) inflater.inflate(R.layout.elv_view, container, false);
		// Titles and entries both come from LinksHtml each time the view is built, so the list
		// follows the current contents table.
		m_elvView.setAdapter(new ElvAdapter2(m_activity, LinksHtml.getTocTitle(), LinksHtml.getToc()));

		m_elvView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View view,
					int groupPosition, int childPosition, long id) {
				if(m_callback != null) {
					m_callback.run(groupPosition, childPosition);
				}
				// Returning true marks the click as handled even when no callback is set, so the
				// list does nothing more with it.
				return true;
			}
		});
		return m_elvView;
	}
}
