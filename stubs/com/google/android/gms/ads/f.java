/*
 * Stand-in for Google Mobile Ads' banner view. There is no ad network here: the banner stays an
 * empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class f extends View {

	private String adUnitId;
	private e adSize;

	public f(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(e adSize) {
		this.adSize = adSize;
	}

	/** Loads a banner: there is none to load. */
	public void a(b_2 request) {
	}
}
