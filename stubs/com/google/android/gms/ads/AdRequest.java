/*
 * Stand-in for Google Mobile Ads' AdRequest, the full name of b_2.
 */
package com.google.android.gms.ads;

public class AdRequest extends b_2 {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
