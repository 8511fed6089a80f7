/*
 * Runs the answered call's clock off the UI thread. It sends the handler one empty message each
 * second, and the label changes there.
 */
package sms.call.fake;

class Call2ThreadTask extends Thread {
	
	final Call2Activity activity;

	Call2ThreadTask(Call2Activity activity) {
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
