package com.zentetix.ebook.ipython;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The exit dialog, built from layout ad_popup: the exit_ad_comment message, a banner, and Exit
 * (finishes the activity), Cancel (closes the dialog) and Rate (opens the store page) buttons.
 * createXmlDialog builds it for the running activity and show() shows it again each time.
 */
public class AdDialog {
	private static AlertDialog m_dialog = null;

	public static void createXmlDialog(final Activity activity) {
		View view = activity.getLayoutInflater().inflate(R.layout.ad_popup, null);
		AdView banner = (AdView) view.findViewById(R.id.ad_popup_banner);
		banner.loadAd(new AdRequest.Builder().build());
		m_dialog = new AlertDialog.Builder(activity).setView(view).create();

		view.findViewById(R.id.ad_exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_dialog.dismiss();
				activity.finish();
			}
		});
		view.findViewById(R.id.ad_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_dialog.dismiss();
			}
		});
		view.findViewById(R.id.ad_rate).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				m_dialog.dismiss();
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
			}
		});
	}

	public static void show() {
		m_dialog.show();
	}
}
