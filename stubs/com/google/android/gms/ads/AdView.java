/*
 * Stand-in for Google Mobile Ads' AdView, the full name of f: an empty banner view.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends f {

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		a(request);
	}
}
