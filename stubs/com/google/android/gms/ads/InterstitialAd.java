/*
 * Stand-in for Google Mobile Ads' InterstitialAd, the full name of g.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends g {

	public InterstitialAd(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		a(adUnitId);
	}

	public void loadAd(AdRequest request) {
		a(request);
	}
}
