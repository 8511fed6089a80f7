/*
 * Forwards the ad library's load-finished callback to the main activity's handler as a message
 * whose what field is 0.
 */
package sms.call.fake;

import android.os.Message;

import com.xt.ads.game.XTAD;

class AdLoadFinishListener implements XTAD.resultForDown {
	final MainActivity activity;
	
	AdLoadFinishListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void loadFinsh() {
		Message m = activity.handler.obtainMessage();
		m.what = 0;
		m.sendToTarget();
	}
}
