/*
 * Stand-in for Google Mobile Ads' InterstitialAd. There is no ad network here: a load marks the ad
 * loaded and tells the listener onAdLoaded() at once, and showing it shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private String adUnitId;
	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		if (listener != null) {
			// Here the listener is called inside loadAd, unlike the library, which reports the
			// load later.
			listener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the ad: there is nothing to show. */
	public void show() {
	}
}
