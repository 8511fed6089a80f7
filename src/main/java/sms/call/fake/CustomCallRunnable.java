/*
 * Starts the call screen described by CustoMizeCallActivity's callIntent when run, using the
 * application context rather than the activity.
 */
package sms.call.fake;

class CustomCallRunnable implements Runnable {
	
	final CustoMizeCallActivity activity;

	CustomCallRunnable(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// callIntent carries NEW_TASK, which the application context needs.
		activity.getApplicationContext().startActivity(activity.callIntent);
	}
	
}
