/*
 * Closes CustoMizeCallActivity's photo-source dialog without choosing any source.
 */
package sms.call.fake;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final CustoMizeCallActivity activity;
	private final Dialog dialog;

	CancelClickListener(CustoMizeCallActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
