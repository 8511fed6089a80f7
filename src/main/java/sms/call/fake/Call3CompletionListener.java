/*
 * Clears Call3Activity's voicePlaying flag when the MediaPlayer it is registered on plays to its
 * end.
 */
package sms.call.fake;

import android.media.MediaPlayer;

class Call3CompletionListener implements MediaPlayer.OnCompletionListener {
	
	final Call3Activity activity;

	Call3CompletionListener(Call3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The recorded voice has ended.
		activity.voicePlaying = false;
	}
	
}
