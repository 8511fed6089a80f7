/*
 * Opens CustoMizeCallActivity's camera from a dialog option, whatever option index is passed.
 */
package sms.call.fake;

import android.content.DialogInterface;

class CameraOptionListener implements DialogInterface.OnClickListener {
	
	final CustoMizeCallActivity activity;

	CameraOptionListener(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openCamera();
	}
	
}
