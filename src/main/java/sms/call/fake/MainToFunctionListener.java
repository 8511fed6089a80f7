/*
 * Click handler that animates the main screen's back button, then finishes the main activity and
 * opens the function screen in its place.
 */
package sms.call.fake;

import android.content.Intent;
import android.view.View;

class MainToFunctionListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	MainToFunctionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.animateButton(activity.backButton);
		Intent intent = new Intent(activity, FunctionActivity.class);
		// Finishing first drops the main screen from the back stack, so back from the function
		// screen does not land on it.
		activity.finish();
		activity.startActivity(intent);
	}
	
}
