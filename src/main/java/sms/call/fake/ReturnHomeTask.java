package sms.call.fake;

class ReturnHomeTask implements Runnable {
	
	final CustoMizeCallActivity activity;

	ReturnHomeTask(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// callIntent carries NEW_TASK, which the application context needs.
		activity.getApplicationContext().startActivity(activity.callIntent);
	}
	
}
