/*
 * Holds the mutable list of ListItem rows that a drawer displays. The add overloads wrap raw
 * fields in a new ListItem. The index-based setters skip an index at or past the end, and getTitle
 * returns null for one.
 */
package com.zentetix.helper.list;

import java.util.ArrayList;

public class ListArray {
	private ArrayList<ListItem> m_listItems;
	
	public ListArray() {
		m_listItems = new ArrayList<ListItem>();
	}
	
	/**
	 * Returns the internal list itself, so an adapter built from it sees later additions and
	 * edits.
	 */
	public ArrayList<ListItem> getItems() {
		return m_listItems;
	}
	
	public void add(ListItem listItem) {
		m_listItems.add(listItem);
	}
	
	public void add(String title) {
		m_listItems.add(new ListItem(title));
	}
	
	public void add(String title, Integer icon) {
		m_listItems.add(new ListItem(title, icon));
	}
	
	public void add(String title, Integer icon, String count) {
		m_listItems.add(new ListItem(title, icon, count));
	}
	
	public void setTitle(String title, int index) {
		// An index at or past the end is skipped silently.
		if(index < m_listItems.size()) {
			m_listItems.get(index).setTitle(title);
		}
	}

	public void setIcon(Integer icon, int index) {
		if(index < m_listItems.size()) {
			m_listItems.get(index).setIcon(icon);
		}
	}

	public void setCount(String count, int index) {
		if(index < m_listItems.size()) {
			m_listItems.get(index).setCount(count);
		}
	}

	public String getTitle(int index) {
		// null is returned both for an index past the end and for an item whose title is null.
		String title = null;
		if(index < m_listItems.size()) {
			title = m_listItems.get(index).getTitle();
		}
		return title;
	}

	public void clear() {
		m_listItems.clear();
	}

	public int size() {
		return m_listItems.size();
	}
}
