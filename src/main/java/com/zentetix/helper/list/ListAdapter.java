/*
 * Binds ListItem objects to rows of the list_item_3 layout, showing the icon, title and counter
 * views only for fields that are set. The full list is kept unchanged, and filterList builds a
 * narrower current list from titles that contain a search term. getCount, getItem, getItemTitle
 * and getView all read the current list, so every position refers to the filtered list while a
 * filter is in effect.
 */
package com.zentetix.helper.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetix.ebook.ipython.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    private Context m_context;
    private ArrayList<ListItem> m_currItemLists;
    private ArrayList<ListItem> m_fullItemLists;
    
    public ListAdapter(Context context,
    		ArrayList<ListItem> items) {
        m_context = context;
        // Both fields start as the same list object; filterList replaces only m_currItemLists, so
        // filtering never changes the full list.
        m_fullItemLists = items;
        m_currItemLists = items;
    }

    @Override
    public int getCount() {
		return m_currItemLists.size();
	}
    
    @Override
    public Object getItem(int position) {
        return m_currItemLists.get(position);
    }

	public String getItemTitle(int position) {
		// Throws IndexOutOfBoundsException when position is outside the current, possibly
		// filtered, list.
		return m_currItemLists.get(position).getTitle();
	}
    
    @Override
    public long getItemId(int position) {
        // Ids are positions in the current list, so the same item gets a different id after
        // filtering.
        return position;
    }

    

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	// A new row is inflated only when there is nothing to recycle, so every field below must
    	// be reset for each bind.
    	if (convertView == null) {
    		convertView = LayoutInflater.from(m_context).inflate(
    				R.layout.list_item_3, null);
    	}
    	
        ImageView drawerIcon = (ImageView) convertView.findViewById(
                R.id.list_icon);
        // A null field is hidden with GONE and a set one is shown again, as a reused row may have
        // hidden it for an earlier item.
        if (m_currItemLists.get(position).getIcon() != null) {
        	drawerIcon.setVisibility(View.VISIBLE);
        	// The Integer is unboxed to an int drawable resource id.
        	drawerIcon.setImageResource(
        			m_currItemLists.get(position).getIcon());
        } else {
        	drawerIcon.setVisibility(View.GONE);
        }

        
        // The title follows the same show-or-hide rule as the icon.
        TextView nameTitle = (TextView) convertView.findViewById(
                R.id.list_title);
        if (m_currItemLists.get(position).getTitle() != null) {
        	nameTitle.setVisibility(View.VISIBLE);
        	nameTitle.setText(
        		m_currItemLists.get(position).getTitle());
        } else {
        	nameTitle.setVisibility(View.GONE);
        }

        TextView nameCount = (TextView) convertView.findViewById(
                R.id.list_counter);
        if (m_currItemLists.get(position).getCount() != null) {
        	nameCount.setVisibility(View.VISIBLE);
        	// The count is a String, so it is shown as literal text and not looked up as a string
        	// resource.
        	nameCount.setText(
        		m_currItemLists.get(position).getCount());
        } else {
        	nameCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView itemName;
    }

	public void filterList(String term) {
		// When the full list is null, the call does nothing and the current list is left as it is.
		if(this.m_fullItemLists!=null) {
			ArrayList<ListItem> newItemList = new ArrayList<ListItem>();

			// For example, the term "py" keeps "IPython" and "Python Basics" but drops "Intro".
			for(int i=0; i< m_fullItemLists.size(); i++) {
				ListItem objItem = m_fullItemLists.get(i);

				// A null or empty term restores every item. A match ignores case and is a
				// substring match; an item with a null title matches only a null or empty term.
				if(term==null || term.isEmpty()
						|| objItem.getTitle() != null && objItem.getTitle().toLowerCase()
						.contains(term.toLowerCase())) {
					newItemList.add(objItem);
				}
			}
			this.m_currItemLists = newItemList;
			// A non-empty result refreshes the rows; an empty result marks the data as invalid
			// instead.
			if(this.m_currItemLists.size()>0) {
				this.notifyDataSetChanged();
			} else {
				this.notifyDataSetInvalidated();
			}
		}
	}
}
