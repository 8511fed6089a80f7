/*
 * Clears CallActivity's voicePlaying flag when the MediaPlayer it is registered on plays to its
 * end.
 */
package sms.call.fake;

import android.media.MediaPlayer;

class CallCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final CallActivity activity;

	CallCompletionListener(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The recorded voice has ended.
		activity.voicePlaying = false;
	}
	
}
