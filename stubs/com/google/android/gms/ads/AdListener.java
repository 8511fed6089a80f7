/*
 * Stand-in for Google Mobile Ads' AdListener. There is no ad network here: InterstitialAd tells
 * onAdLoaded() as soon as an ad is loaded, and nothing ever fails to load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	/** A load failed with this error code. */
	public void onAdFailedToLoad(int errorCode) {
	}

	/** An ad is loaded. */
	public void onAdLoaded() {
	}
}
