package sms.call.fake;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {

	final CustoMizeCallActivity activity;
	
	InterstitialAdListener(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	// show the ad once it is ready; load errors are ignored
	@Override
	public void d() {
		if (activity.interstitialAd.a()) {
			activity.interstitialAd.b();
		}
	}
}
