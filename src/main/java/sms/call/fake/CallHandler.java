/*
 * Advances CallActivity's call timer one second per message and shows it as minutes and seconds.
 */
package sms.call.fake;

import android.os.Handler;
import android.os.Message;

class CallHandler extends Handler {
	
	final CallActivity activity;

	CallHandler(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each message from CallThreadTask is one more second of the call.
		activity.timerTicks++;
		// Example: 75 ticks show 01:15; past 99 minutes the minute field widens, so 6000 shows
		// 100:00.
		activity.topLabel.setText(String.format("%02d:%02d", activity.timerTicks / 60, activity.timerTicks % 60));
	}
	
}
