/*
 * Feeds an ExpandableListView from a group-title array and a parallel two-dimensional child array,
 * where group i's children are childList[i]. Groups and children both inflate the elv_item layout
 * and write into its name TextView at 20dip. Children are indented by 40dp of extra left padding
 * and prefixed with "- "; groups get 0dp extra. Ids are plain positions and are reported as
 * stable.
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

public class ElvAdapter extends BaseExpandableListAdapter
{
	private String[] m_groupList = null;
	private String[][] m_childList = null;
	
	private Activity m_activity;
	final private float m_textSize = 20;
	final private int m_verticalPadding = 8;

	public ElvAdapter(Activity _activity, String[] _groupList, String[][] _childList)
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
		// Extra padding is added only when a view is newly inflated, so a recycled view is not
		// indented a second time.
		if(convertView == null)
		{
			LayoutInflater li = (LayoutInflater) m_activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = li.inflate(R.layout.elv_item, null);
			
			float dps = 0;
			Resources r = m_activity.getResources();
			// applyDimension converts dp to pixels with the display density; 0dp yields 0px, so
			// groups keep the layout's own padding.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
			convertView.setPadding(convertView.getPaddingLeft() + (int)px, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
		}

		TextView tv = (TextView) convertView.findViewById(R.id.name);
		tv.setText(m_groupList[groupPosition]);
		// Text and size are set on every bind because a recycled view may still show another row's
		// text.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, m_textSize);
		return convertView;
	}
	@Override
	public String getChild (int groupPosition, int childPosition)
	{
		return m_childList[groupPosition][childPosition];
	}
	@Override
	public int getChildrenCount (int groupPosition)
	{
		// childList must have an entry for every group index; a shorter array throws
		// ArrayIndexOutOfBoundsException and a null entry throws NullPointerException.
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
			// For example, 40dp at density 2.0 gives 80px; at density 1.33 it gives 53.2px, which
			// the int cast truncates to 53.
			float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
			convertView.setPadding(convertView.getPaddingLeft() + (int)px, convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
		}
		
		TextView tv = (TextView) convertView.findViewById(R.id.name);
		// The "- " prefix is added only for display; getChild returns the raw string.
		tv.setText("- " + m_childList[groupPosition][childPosition]);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, m_textSize);
		return convertView;
	}
	@Override
	public long getChildId (int parent, int childPosition)
	{
		// The child id is unique only within its group; hasStableIds stays true only while the
		// arrays are not reordered.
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
		// Every child is selectable, so child click listeners on the list receive taps.
		return true;
	}
}
