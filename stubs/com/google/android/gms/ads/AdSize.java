/*
 * Stand-in for Google Mobile Ads' AdSize, the full name of e.
 */
package com.google.android.gms.ads;

public class AdSize extends e {
}
