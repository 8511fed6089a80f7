package sms.call.fake;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler in the call type dialog that picks call screen type 1 and closes the dialog. It
 * also switches the option button's background to match; the start button later maps type 1 to
 * Call3Activity.
 */
class CallTypeOneListener implements View.OnClickListener {
	final MycalldetailsActivity activity;
	private final Dialog dialog;

	CallTypeOneListener(MycalldetailsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.callType = 1;
		dialog.dismiss();
		activity.optionButton.setBackgroundResource(R.drawable.button_options_one);	
	}
	
}
