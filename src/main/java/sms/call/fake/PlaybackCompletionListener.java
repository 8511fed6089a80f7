/*
 * Marks playback as over on the activity it was built for: RecordActivity also gets its play
 * button reset to the stopped look, while CustoMizeCallActivity only gets its isPlaying flag
 * cleared.
 */
package sms.call.fake;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final CustoMizeCallActivity activity;
	final RecordActivity recordActivity;

	PlaybackCompletionListener(CustoMizeCallActivity activity) {
		this.activity = activity;
		this.recordActivity = null;
	}

	PlaybackCompletionListener(RecordActivity recordActivity) {
		this.activity = null;
		this.recordActivity = recordActivity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The recording has played to its end.
		if (recordActivity != null) {
			recordActivity.isPlaying = false;
			recordActivity.playButton.setBackgroundResource(R.drawable.button_record_stopplay);
		} else {
			activity.isPlaying = false;
		}
	}
	
}
