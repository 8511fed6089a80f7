/*
 * Stand-in for Google Mobile Ads' interstitial. There is no ad network here: a load marks the ad
 * loaded and tells the listener d() at once, and showing it shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {

	private String adUnitId;
	private a_2 listener;
	private boolean loaded = false;

	public g(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the listener. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Loads the ad. */
	public void a(b_2 request) {
		loaded = true;
		if (listener != null) {
			listener.d();
		}
	}

	/** Whether the ad is loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad: there is nothing to show. */
	public void b() {
	}
}
