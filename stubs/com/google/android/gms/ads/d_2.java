/*
 * Stand-in for Google Mobile Ads' ad request builder.
 */
package com.google.android.gms.ads;

public class d_2 {

	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
