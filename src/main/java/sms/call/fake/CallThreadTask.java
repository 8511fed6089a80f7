/*
 * Runs the answered call's clock off the UI thread, sending the handler one empty message each
 * second.
 */
package sms.call.fake;

class CallThreadTask extends Thread {
	
	final CallActivity activity;

	CallThreadTask(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The call's clock: one message a second while the call stays answered.
		while (activity.answered && !activity.hangupRequested && !activity.isFinishing()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			// Checked again after the sleep, so a hang-up during that second sends no extra tick.
			if (activity.answered && !activity.hangupRequested) {
				activity.handler.sendEmptyMessage(0);
			}
		}
	}
	
}
