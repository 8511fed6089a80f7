/*
 * Sends a fake message from NewMessageActivity in two steps. The click copies the form into an
 * intent for NowMessageActivity, schedules itself on a Handler and shows the home screen; run
 * later plays the ringtone and opens the message screen. The intent is kept in a field, so the
 * delayed run uses exactly what the click built.
 */
package sms.call.fake;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

class PhotoClickListener implements View.OnClickListener, Runnable {
	
	final NewMessageActivity activity;
	private Intent messageIntent;

	PhotoClickListener(NewMessageActivity activity) {
		this.activity = activity;
	}

	/** Sends the fake message: home shows now, the message screen after the delay. */
	@Override
	public void onClick(View v) {
		activity.animateButton(activity.photoButton);

		activity.contactName = activity.numberEdit.getText().toString().trim();
		activity.msg1 = activity.messageEdit.getText().toString();
		// The date and time fields are sent under the extras msg2 and msg3.
		activity.msg2 = activity.dateEdit.getText().toString();
		activity.msg3 = activity.timeEdit.getText().toString();

		messageIntent = new Intent(activity.getApplicationContext(), NowMessageActivity.class);
		messageIntent.putExtra("name", activity.contactName);
		messageIntent.putExtra("msg1", activity.msg1);
		messageIntent.putExtra("msg2", activity.msg2);
		messageIntent.putExtra("msg3", activity.msg3);
		// The picture extra is left out when no library picture is set.
		if (activity.libraryPicBytes != null) {
			messageIntent.putExtra("libraryPic", activity.libraryPicBytes);
		}
		// Needed because run starts this intent from the application context after this activity
		// has finished.
		messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		// setFlags replaces any flags already on the intent.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Posted before finish, on a Handler not tied to the activity, so the message still
		// arrives once the activity is gone; with 5000 ms it opens 5 s after home shows.
		new Handler().postDelayed(this, activity.delayMillis);

		activity.finish();
		activity.startActivity(home);
	}

	/** The message arrives: the notification sound plays and the message screen starts. */
	@Override
	public void run() {
		activity.ringtone.play();
		activity.getApplicationContext().startActivity(messageIntent);
	}
	
}
