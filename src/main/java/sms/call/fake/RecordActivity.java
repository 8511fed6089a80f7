/*
 * Records the user's voice to a fixed WAV file and plays it back. The record button hides the
 * record layout and starts a WavRecorder on recordPath plus "source.wav". The first play tap stops
 * and releases the recorder; later taps toggle MediaPlayer playback of that file, and rerecord
 * records over it. isRecording and isPlaying carry state between taps, and this file is the one
 * MycalldetailsActivity checks before enabling voice.
 */
package sms.call.fake;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

/* RecordActivity: the activity that allows the user to record their own voice */
public class RecordActivity extends Activity implements View.OnClickListener {

	/**
	 * Joined directly with "source.wav", so it must keep its trailing slash.
	 */
	final String recordPath = "/sdcard/APKS_1/";
	
	private ImageView recordButton;
	ImageView playButton;
	private ImageView customizeButton;
	private ImageView rerecordButton;

	private RelativeLayout playbackLayout;
	private RelativeLayout recordLayout;
	private LinearLayout rerecordLayout;

	private MediaPlayer player;
	
	WavRecorder recorder = null;
	
	/**
	 * It starts true before any recorder exists, which is why onBackPressed also checks recorder
	 * for null.
	 */
	private boolean isRecording = true;
	boolean isPlaying = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_recording);
		
		recordButton = (ImageView) findViewById(R.id.imageview_calltype_fullscreen);
		playButton = (ImageView) findViewById(R.id.button_recording_play);
		customizeButton = (ImageView) findViewById(R.id.button_recording_next);
		rerecordButton = (ImageView) findViewById(R.id.button_recording_rerecord);
		
		recordLayout = (RelativeLayout) findViewById(R.id.record_layout);
		playbackLayout = (RelativeLayout) findViewById(R.id.playback_layout);
		rerecordLayout = (LinearLayout) findViewById(R.id.button_rerecord_layout);

		recordButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		customizeButton.setOnClickListener(this);
		rerecordButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Stopping and releasing before leaving finishes the WAV file and frees the recorder.
		if(isRecording && recorder != null) {
			recorder.stopRecording();
			recorder.release();
			recorder = null;
			isRecording = false;
		}
		
		if(isPlaying) {
			player.pause();
		}
		// The player is released whether or not it was playing, so it must not be reused after
		// this.
		if(player != null) player.release();
		
		Intent intent = new Intent(this, CustoMizeCallActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.imageview_calltype_fullscreen:
			recordLayout.setVisibility(View.INVISIBLE);
			playbackLayout.setVisibility(View.VISIBLE);
			
			// A recorder is only fetched when none is held, because the play button releases and
			// nulls it after each recording.
			if(recorder == null) {
				recorder = WavRecorder.getInstance(false);
			}
			// Every recording overwrites the same file.
			recorder.setOutputFile(recordPath + "source.wav");
			recorder.prepare();
			recorder.start();
			
			isRecording = true;
			Toast.makeText(getApplicationContext(), "Recording...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button_recording_rerecord:
			rerecordLayout.setVisibility(View.INVISIBLE);
			// The play button shows the pause icon because its next tap stops this new recording.
			playButton.setBackgroundResource(R.drawable.button_record_pause);
			
			if(recorder == null) {
				recorder = WavRecorder.getInstance(false);
			}
		
			recorder.setOutputFile(recordPath + "source.wav");
			recorder.prepare();
			recorder.start();
			
			isRecording = true;
			Toast.makeText(getApplicationContext(), "Recording...", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button_recording_play:
			// The first tap after a recording stops it and shows the rerecord option. Only later
			// taps play the file.
			if(isRecording) {
				recorder.stopRecording();
				recorder.release();
				recorder = null;
				isRecording = false;
				playButton.setBackgroundResource(R.drawable.button_record_stopplay);
				rerecordLayout.setVisibility(View.VISIBLE);
			} else {
				if(!isPlaying) {
					// The old player is released before a new one is created from the file, so
					// only one player holds it at a time.
					if(player != null) player.release();
					player = MediaPlayer.create(this, Uri.parse(recordPath + "source.wav"));
					player.start();
					isPlaying = true;
					player.setOnCompletionListener(new PlaybackCompletionListener(this));
					playButton.setBackgroundResource(R.drawable.button_record_pause);
					Toast.makeText(getApplicationContext(), "playing...", Toast.LENGTH_SHORT).show();
				} else {
					// Pause plus rewind acts as stop; the next tap releases it and creates a new player.
					player.pause();
					player.seekTo(0);
					isPlaying = false;
					playButton.setBackgroundResource(R.drawable.button_record_stopplay);
				}
			}
			break;
		case R.id.button_recording_next:
			// The customize screen opens without finishing this one, and any recording or playback
			// keeps running.
			startActivity( new Intent(this, CustoMizeCallActivity.class));
			break;
		}
	}
	
}
