/*
 * Posted with a delay, this starts the call screen from the intent that the details activity built
 * just before finishing.
 */
package sms.call.fake;

class DelayedCallRunnable implements Runnable {
	
	final MycalldetailsActivity activity;

	DelayedCallRunnable(MycalldetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// callIntent is read when the runnable fires, not when it was created.
		activity.getApplicationContext().startActivity(activity.callIntent);
	}
	
}
