/*
 * Clears Call2Activity's voicePlaying flag when the MediaPlayer it is registered on plays to its
 * end.
 */
package sms.call.fake;

import android.media.MediaPlayer;

class Call2CompletionListener implements MediaPlayer.OnCompletionListener {
	
	final Call2Activity activity;

	Call2CompletionListener(Call2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The recorded voice has ended.
		activity.voicePlaying = false;
	}
	
}
