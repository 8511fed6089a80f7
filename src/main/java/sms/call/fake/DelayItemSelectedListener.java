/*
 * Turns the delay spinner's position into a call delay in milliseconds on the details activity,
 * which reads it when the start button posts the delayed call.
 */
package sms.call.fake;

import android.view.View;
import android.widget.AdapterView;

class DelayItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final MycalldetailsActivity activity;
	
	DelayItemSelectedListener(MycalldetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// set different call delay (in milliseconds)
		switch (position) {
		// Positions 0 to 4 give 5 s, 15 s, 30 s, 1 min and 5 min. Any other position keeps the
		// previous value, which is 5000 at first.
		case 0:
			activity.delayMillis = 5000;
			break;
		case 1:
			activity.delayMillis = 15000;
			break;
		case 2:
			activity.delayMillis = 30000;
			break;
		case 3:
			activity.delayMillis = 60000;
			break;
		case 4:
			activity.delayMillis = 300000;
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
