/*
 * Click handler in the call type dialog that picks call screen type 2 and closes the dialog. It
 * also switches the option button's background to match; the start button later maps type 2 to
 * Call2Activity.
 */
package sms.call.fake;

import android.app.Dialog;
import android.view.View;

class CallTypeTwoListener implements View.OnClickListener {
	
	final MycalldetailsActivity activity;
	private final Dialog dialog;

	CallTypeTwoListener(MycalldetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.callType = 2;
		dialog.dismiss();
		activity.optionButton.setBackgroundResource(R.drawable.button_options_two);
	}

}
