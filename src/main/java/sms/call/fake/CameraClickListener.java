/*
 * Handles the camera button for either CustoMizeCallActivity's photo dialog or NewMessageActivity.
 * The constructor used decides which one: exactly one of the two activity fields is set.
 */
package sms.call.fake;

import android.app.Dialog;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	
	final CustoMizeCallActivity activity;
	final NewMessageActivity messageActivity;
	private final Dialog dialog;

	CameraClickListener(CustoMizeCallActivity activity, Dialog dialog) {
		this.activity = activity;
		this.messageActivity = null;
		this.dialog = dialog;
	}

	CameraClickListener(NewMessageActivity messageActivity) {
		this.activity = null;
		this.messageActivity = messageActivity;
		// There is no dialog in this form; onClick then takes the messageActivity branch, which
		// never uses it.
		this.dialog = null;
	}

	@Override
	public void onClick(View v) {
		// The photo dialog of the customize screen closes first; the message editor has none.
		if (messageActivity != null) {
			messageActivity.openCamera();
		} else {
			dialog.dismiss();
			activity.openCamera();
		}
	}
	
}
