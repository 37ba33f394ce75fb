/*
 * Reads and writes named values in the app's default shared preferences; a value never written
 * reads as the given default.
 */
package com.zentetix.helper;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceHelper {

	public PreferenceHelper(Context context) {
	}

	public static int getInteger(Context context, String name, int defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(name, defaultValue);
	}

	public static void setInteger(Context context, String name, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(name, value).apply();
	}
}
