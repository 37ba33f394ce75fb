/*
 * Stand-in for Google Mobile Ads' banner view, which no registry here serves. There is no ad
 * network: the banner is a plain empty view that layouts can hold, and a request never loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
