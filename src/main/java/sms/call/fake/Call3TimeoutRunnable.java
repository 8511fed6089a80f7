/*
 * Ends a call on Call3Activity that is still ringing when this runs; after an answer, or while
 * finishing, it does nothing.
 */
package sms.call.fake;

class Call3TimeoutRunnable implements Runnable {
	
	final Call3Activity activity;

	Call3TimeoutRunnable(Call3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A call still unanswered is missed, and ends as the back key ends it.
		if (!activity.answered && !activity.isFinishing()) {
			// Set before onBackPressed, so it is already true while that call runs.
			activity.dismissed = true;
			activity.onBackPressed();
		}
	}
	
}
