/*
 * Stand-in for Google Mobile Ads' AdView. There is no ad network here: the banner stays an empty
 * view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * The library's AdView is a ViewGroup; this one is a plain View.
 */
public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/** Loads a banner: there is none to load. */
	public void loadAd(AdRequest request) {
	}
}
