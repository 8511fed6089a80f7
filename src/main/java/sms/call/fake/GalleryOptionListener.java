/*
 * Starts the system image picker for CustoMizeCallActivity from a dialog option. The result
 * returns under the same request code that GalleryClickListener uses.
 */
package sms.call.fake;

import android.content.DialogInterface;
import android.content.Intent;

class GalleryOptionListener implements DialogInterface.OnClickListener {
	
	final CustoMizeCallActivity activity;

	GalleryOptionListener(CustoMizeCallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Request code 3 is the picked-image branch of onActivityResult, which crops it.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 3);
	}
	
}
