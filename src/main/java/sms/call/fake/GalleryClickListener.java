/*
 * Lets the user pick a stored image for CustoMizeCallActivity: it closes the photo-source dialog
 * and starts the system picker for any image type.
 */
package sms.call.fake;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
	
	final CustoMizeCallActivity activity;
	private final Dialog dialog;

	GalleryClickListener(CustoMizeCallActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog does not stay open behind the picker.
		dialog.dismiss();
		// Request code 3 is the picked-image branch of onActivityResult, which crops it.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 3);
	}
	
}
