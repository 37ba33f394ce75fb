/*
 * Shows a list of entries read from an asset file and reports taps back by position. newInstance
 * or the two setters supply the context and callback before the view is built. onCreateView then
 * builds a fresh item list and adapter, inflates the list view, fills the list from the file named
 * by LinksHtml.getHtmlListFile, and wires item clicks to the callback. filterIndexData and
 * getItemName both go through that adapter, so they only act on the data once onCreateView has
 * run.
 */
package com.zentetix.ebook.ipython;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zentetix.ebook.ipython.link.LinksHtml;
import com.zentetix.helper.CallbackHelper;
import com.zentetix.helper.list.ListAdapter;
import com.zentetix.helper.list.ListItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchListFragment extends Fragment {
	private CallbackHelper m_callback = null;
	private ArrayList<ListItem> m_listItems = null;
	private ListAdapter m_listAdapter = null;
	private ListView m_listView = null;
	private Context m_context = null;

	public static SearchListFragment newInstance(Context context, CallbackHelper callback) {
		SearchListFragment fragment = new SearchListFragment();
		fragment.setContext(context);
		fragment.setCallback(callback);
		return fragment;
	}

	public void setContext(Context context) {
		m_context = context;
	}
	
	public void setCallback(CallbackHelper callback) {
		m_callback = callback;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A fragment the system recreates was made without newInstance, so it takes its activity.
		if (m_context == null) m_context = getActivity();
		// A new list and adapter are made on every view creation, so rows from an earlier view are
		// not carried over.
		m_listItems = new ArrayList<ListItem>();
		m_listAdapter = new ListAdapter(m_context, m_listItems);
		m_listView = (ListView) inflater.inflate(R.layout.listview, container, false);
		if(m_listView != null) {
			if(m_listAdapter != null) {
				m_listView.setAdapter(m_listAdapter);
			}
			readIndexData(LinksHtml.getHtmlListFile());
		}
		
		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(m_callback != null) {
					// The callback gets the row position, not the title; getItemName turns a
					// position back into a title through the adapter.
					m_callback.run(position);
				}
			}
		});
		return m_listView;
	}

	// Loads list entries from an asset file; blank lines and lines starting with '#' are skipped.
	private void readIndexData(String assetsFileName) {
		try {
			InputStream inputStream = m_context.getAssets().open(assetsFileName);
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream);			
			BufferedReader br = new BufferedReader(inputStreamReader);
			
			String line = null;
			// Clearing first means a repeated read replaces the entries instead of adding
			// duplicates.
			m_listItems.clear();

			while((line = br.readLine()) != null) {
				// Trimming comes before the checks, so "  # note" becomes "# note" and is skipped,
				// while "  Intro " is added as "Intro".
				line = line.trim();
				if(!line.isEmpty()) {
					if(line.charAt(0) != '#') {
						m_listItems.add(new ListItem(line));
					}
				}
			}
			br.close();
		} catch (IOException e) {
			// A read error is only printed; entries added before the failure stay, and if the file
			// cannot be opened the list keeps its earlier contents, which is empty on first
			// creation.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Before onCreateView the adapter is null and this does nothing; afterwards the adapter
	 * filters and is set on the list view again so the view shows the filtered rows.
	 */
	public void filterIndexData(String filterByText) {
		if(m_listAdapter != null) {
			m_listAdapter.filterList(filterByText);
			m_listView.setAdapter(m_listAdapter);
		}
	}
	
	/**
	 * Needs onCreateView to have run first, since the adapter is null until then.
	 */
	public String getItemName(int position) {
		return m_listAdapter.getItemTitle(position);
	}
	
}
