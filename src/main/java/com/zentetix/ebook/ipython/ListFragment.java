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
import com.zentetix.helper.list.ListArray;

/**
 * Lists the book's contents, one row per group title with its icon, and forwards a tapped row's
 * position to the callback, if one was set.
 */
public class ListFragment extends Fragment {
	private CallbackHelper m_callback = null;
	private ListAdapter m_listAdapter = null;
	private ListView m_listView = null;
	private Context m_context = null;

	public static ListFragment newInstance(Context context, CallbackHelper callback) {
		ListFragment fragment = new ListFragment();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {

		// Titles and icons pair by index, so row i is group i of the contents.
		String[] titles = LinksHtml.getTocTitle();
		Integer[] icons = LinksHtml.getTocIcon();
		ListArray listArray = new ListArray();
		for (int i = 0; i < titles.length; i++) {
			listArray.add(titles[i], icons[i]);
		}
		m_listAdapter = new ListAdapter(m_context, listArray.getItems());
		m_listView = (ListView) inflater.inflate(R.layout.listview, container, false);
		m_listView.setAdapter(m_listAdapter);

		m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(m_callback != null) {
					m_callback.run(position);
				}
			}
		});
		return m_listView;
	}
}
