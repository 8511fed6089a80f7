/*
 * Stand-in for Google Mobile Ads' AdSize. There is no ad network here, so a size only names the
 * banner.
 */
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Unlike the library's 320 by 50 dp banner, this one has no size.
	 */
	public static final AdSize BANNER = new AdSize();
}
