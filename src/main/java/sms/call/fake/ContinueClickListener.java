/*
 * Moves the typed reply into the NowMessageActivity conversation, filling msg2 and then msg3, and
 * clears the input each time.
 */
package sms.call.fake;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
	
	final NowMessageActivity activity;

	ContinueClickListener(NowMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Two replies fit in the conversation; after them the button does nothing more.
		if (!activity.enabled) {
			return;
		}
		String text = activity.reply.getText().toString();
		// Example: from mode 1, the first click fills msg2 and sets mode 2; the second fills msg3,
		// clears enabled and sets mode 3.
		if (activity.mode == 1) {
			activity.msg2.setText(text);
		} else {
			activity.msg3.setText(text);
			activity.enabled = false;
		}
		activity.mode++;
		activity.reply.setText("");
	}
	
}
