package com.zentetix.ebook.ipython;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The exit choices on a screen of their own, over the book: a banner, then Exit (closes this
 * screen and MainActivity's), Cancel (back to the book) and Rate (opens the store page).
 */
public class AdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_activity);

		AdView banner = (AdView) findViewById(R.id.ad_banner);
		banner.loadAd(new AdRequest.Builder().build());

		findViewById(R.id.ad_exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.m_activity.finish();
				finish();
			}
		});
		findViewById(R.id.ad_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.ad_rate).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			}
		});
	}
}
