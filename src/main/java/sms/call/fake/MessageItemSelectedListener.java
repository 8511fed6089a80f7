/*
 * Turns the delay spinner's position into NewMessageActivity.delayMillis by indexing DELAYS, so
 * the spinner's entries must follow that order.
 */
package sms.call.fake;

import android.view.View;
import android.widget.AdapterView;

class MessageItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	/** The delays of spinner_delay in milliseconds: 5 s, 15 s, 30 s, 1 min, 5 min. */
	static final int[] DELAYS = {5000, 15000, 30000, 60000, 300000};

	final NewMessageActivity activity;
	
	MessageItemSelectedListener(NewMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// Example: position 3 gives 60000 ms; any position above 4 throws
		// ArrayIndexOutOfBoundsException.
		activity.delayMillis = DELAYS[position];
	}

	/**
	 * The last chosen delay stays in effect.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
