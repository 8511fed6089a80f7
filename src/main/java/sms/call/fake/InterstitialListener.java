/*
 * Ad listener for the details screen's first interstitial, showing the ad as soon as it has
 * loaded.
 */
package sms.call.fake;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {

	final MycalldetailsActivity activity;
	
	InterstitialListener(MycalldetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load failures are ignored, so no retry is made and the screen stays without the
	 * interstitial.
	 */
	@Override
	public void onAdFailedToLoad(int errorCode){

	}
	
	// show the ad once it is ready
	@Override
	public void onAdLoaded() {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			Log.d("aa", "Interstitial ad was not ready to be shown.");
		}
	}
}
