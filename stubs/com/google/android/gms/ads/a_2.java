/*
 * Stand-in for Google Mobile Ads' ad listener. There is no ad network here: g tells d() as soon as
 * an ad is loaded, and nothing ever fails to load.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

	/** A load failed with this error code. */
	public void a(int errorCode) {
	}

	/** An ad is loaded. */
	public void d() {
	}
}
