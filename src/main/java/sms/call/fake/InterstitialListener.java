package sms.call.fake;

import android.util.Log;

/**
 * Reads activity.interstitialAd when each callback runs, not when this listener is constructed.
 */
class InterstitialListener extends com.google.android.gms.ads.a_2 {

	final MycalldetailsActivity activity;
	
	InterstitialListener(MycalldetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load errors are ignored and nothing retries.
	 */
	@Override
	public void a(int errorCode){

	}
	
	// show the ad once it is ready
	@Override
	public void d() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		} else {
			Log.d("aa", "Interstitial ad was not ready to be shown.");
		}
	}
}
