/*
 * Opens the call details screen with the selected avatar position as the "index" extra, and
 * finishes the call list so it does not stay underneath.
 */
package sms.call.fake;

import android.content.Intent;
import android.view.View;

class MycallDetailsClickListener implements View.OnClickListener {
	
	final MycallActivity activity;

	MycallDetailsClickListener(MycallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MycalldetailsActivity.class);
		// This is the raw spinner position; the details screen wraps it with a modulo over its own
		// five avatars.
		intent.putExtra("index", activity.selectedIndex);
		activity.finish();
		activity.startActivity(intent);
	}
}
