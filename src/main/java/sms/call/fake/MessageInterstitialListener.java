/*
 * Shows NewMessageActivity's interstitial ad as soon as it finishes loading, with no further user
 * action.
 */
package sms.call.fake;

import com.google.android.gms.ads.AdListener;

class MessageInterstitialListener extends AdListener {

	final NewMessageActivity activity;
	
	MessageInterstitialListener(NewMessageActivity activity) {
		this.activity = activity;
	}

	// show the ad once it is ready; load errors are ignored
	@Override
	public void onAdLoaded() {
		// Checked again before show, which needs a loaded ad.
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}
	}
}
