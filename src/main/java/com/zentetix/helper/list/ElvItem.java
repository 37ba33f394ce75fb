/*
 * A named tree node that holds its child nodes in a list, stored exactly as the list that was
 * passed in.
 */
package com.zentetix.helper.list;

import java.util.List;

public class ElvItem {
    private String m_name;
    private List<ElvItem> m_items;

    public ElvItem(String name, List<ElvItem> items) {
    	m_name = name;
    	m_items = items;
    }

    public String getName() {
        return m_name;
    }

	public List<ElvItem> getItems() {
		return m_items;
	}
}
