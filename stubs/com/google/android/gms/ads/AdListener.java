/*
 * Stand-in for Google Mobile Ads' listener, which no registry here serves. With no ad network no
 * ad is ever shown, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
