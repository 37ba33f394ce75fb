/*
 * Feeds an ExpandableListView from a group-title array and a three-level child array. Each child
 * is a String record, and the column at index LinksIPython.m_tocTitle is the text shown and
 * returned by getChild. Group rows and child rows use the same elv_item layout at 20dip; children
 * get 40dp of extra left indent and no prefix. Ids are positions and are reported as stable.
 */
package com.zentetix.helper.list;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zentetix.ebook.ipython.R;
import com.zentetix.ebook.ipython.link.LinksIPython;

public class ElvAdapter2 extends BaseExpandableListAdapter
{
	private String[] m_groupList = null;
	private String[][][] m_childList = null;
	
	private Activity m_activity;
	final private float m_textSize = 20;
	final private int m_verticalPadding = 8;

	public ElvAdapter2(Activity _activity, String[] _groupList, String[][][] _childList)
	{
		super();
		m_activity = _activity;
		m_groupList = _groupList;
		m_childList = _childList;
	}

	@Override
	public String getGroup (int groupPosition)
	{
		return m_groupList[groupPosition];
	}
	@Override
	public int getGroupCount ()
	{
		return m_groupList.length;
	}
	@Override
	public View getGroupView (int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// Padding is added only when the view is first inflated, so reused views are not shifted
		// again.
		if(convertView == null)
		{
			LayoutInflater li = (LayoutInflater) m_activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.elv_item, null);
			
			float dps = 0;
			Resources r = m_activity.getResources();
			// Zero dp converts to 0px, which leaves group rows at the layout's default padding.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
			convertView.setPadding(convertView.getPaddingLeft() + (int)px, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
		}

		TextView tv = (TextView) convertView.findViewById(R.id.name);
		tv.setText(m_groupList[groupPosition]);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, m_textSize);
		return convertView;
	}
	@Override
	public String getChild (int groupPosition, int childPosition)
	{
		// Each child record must have at least m_tocTitle + 1 columns, or this throws
		// ArrayIndexOutOfBoundsException.
		return m_childList[groupPosition][childPosition][LinksIPython.m_tocTitle];
	}
	@Override
	public int getChildrenCount (int groupPosition)
	{
		// Counts the records in the group, not the columns inside one record.
		return m_childList[groupPosition].length;
	}
	
	@Override
	public View getChildView (int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			LayoutInflater li = (LayoutInflater) m_activity.getSystemService(m_activity.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.elv_item, null);
			
			float dps = 40;
			Resources r = m_activity.getResources();
			// 40dp becomes 40 times the display density in pixels, for example 120px at density
			// 3.0; the cast drops any fraction.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
			
			convertView.setPadding(convertView.getPaddingLeft() + (int)px, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.name);
		// Shows the record's title column as is, with no "- " prefix, unlike ElvAdapter.
		tv.setText(m_childList[groupPosition][childPosition][LinksIPython.m_tocTitle]);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, m_textSize);
		return convertView;
	}
	@Override
	public long getChildId (int parent, int childPosition)
	{
		// The id is the position within the group, so ids repeat across groups.
		return childPosition;
	}
	@Override
	public long getGroupId (int groupPosition)
	{
		return groupPosition;
	}
	@Override
	public boolean hasStableIds ()
	{
		return true;
	}
	@Override
	public boolean isChildSelectable (int groupPosition, int childPosition)
	{
		// Every child reports itself as selectable, so child click events reach the list's
		// listener.
		return true;
	}
}
