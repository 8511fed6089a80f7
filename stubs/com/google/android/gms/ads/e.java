/*
 * Stand-in for Google Mobile Ads' ad size. There is no ad network here, so a size only names the
 * banner.
 */
package com.google.android.gms.ads;

public class e {

	/** The banner size. */
	public static final e a = new e();
}
