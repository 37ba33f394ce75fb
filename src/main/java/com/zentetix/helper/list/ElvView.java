/*
 * Caps the list's measured height at 500 pixels by replacing the parent's height spec with an
 * AT_MOST spec, while keeping the width spec.
 */
package com.zentetix.helper.list;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

class ElvView extends ExpandableListView
{

	public ElvView(Context context)
	{
		super (context);
	}
	
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		int newSpec = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, newSpec);
	}

}
