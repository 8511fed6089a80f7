/*
 * Click handler on the main screen that calls the activity's ad manager showMore with false.
 */
package sms.call.fake;

import android.view.View;

class MainMoreClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	MainMoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adManager.showMore(false);
	}
	
}
