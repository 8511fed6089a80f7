package sms.call.fake;

import android.util.Log;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

	final CustoMizeCallActivity activity;
	
	InterstitialAdListener(CustoMizeCallActivity activity) {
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
