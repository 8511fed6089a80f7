/*
 * Tests the voice recorder: recording from a scripted microphone into the recording file,
 * stopping, playing back, recording again and moving on to CustoMizeCallActivity. record installs
 * a ShadowAudioRecord source that hands out n known bytes and then 0 on every read. It then starts
 * recording with the given button and polls until the file holds the 44-byte WAV header plus n
 * bytes. assertWav checks the header fields and the exact sample bytes.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
	RecordActivity a;

	@Before
	public void setUp() {
		Sounds.install();
		Sounds.RECORDING.delete();
		a = Robolectric.buildActivity(RecordActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		Sounds.RECORDING.delete();
	}

	/** Feeds n known bytes to the microphone, then 0 a read; clicks id and waits until they are in the file. */
	byte[] record(int n, int id) throws Exception {
		byte[] d = new byte[n];
		// Each byte depends on both i and n, so takes of different lengths hold different data.
		for (int i = 0; i < n; i++) d[i] = (byte) (i * 7 + n);
		int[] pos = {0};
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
				// Copies whatever is left, at most len bytes; once all n bytes are out, every read
				// returns 0.
				int k = Math.min(len, n - pos[0]);
				System.arraycopy(d, pos[0], b, off, k);
				pos[0] += k;
				return k;
			}
		});
		a.findViewById(id).performClick();
		assertEquals("Recording...", ShadowToast.getTextOfLatestToast());
		long end = System.currentTimeMillis() + 10000;
		while (Sounds.RECORDING.length() < 44 + n && System.currentTimeMillis() < end) Thread.sleep(20);
		return d;
	}

	static void assertWav(byte[] samples) throws Exception {
		byte[] f = Files.readAllBytes(Sounds.RECORDING.toPath());
		ByteBuffer h = ByteBuffer.wrap(f).order(ByteOrder.LITTLE_ENDIAN);
		int n = samples.length;
		// The expected header for n bytes of 16-bit mono PCM is RIFF size 36 + n (10036 for n =
		// 10000), fmt chunk size 16, format 1, one channel, 16 bits and data size n; the samples
		// start at byte 44.
		assertEquals("RIFF" + (36 + n) + "WAVEfmt 16/1/1/16/data" + n,
				new String(f, 0, 4) + h.getInt(4) + new String(f, 8, 8) + h.getInt(16) + "/" + h.getShort(20)
						+ "/" + h.getShort(22) + "/" + h.getShort(34) + "/" + new String(f, 36, 4) + h.getInt(40));
		assertArrayEquals(samples, Arrays.copyOfRange(f, 44, f.length));
	}

	void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void recordStopPlayRerecordAndGoOn() throws Exception {
		View play = a.findViewById(R.id.button_recording_play);
		byte[] take = record(10000, R.id.imageview_calltype_fullscreen);
		assertEquals(View.VISIBLE, a.findViewById(R.id.playback_layout).getVisibility());
		// After this click the file must hold a complete WAV for the take, the rerecord layout
		// must be showing, and the play button must have the stopped-play background.
		play.performClick();
		assertWav(take);
		assertEquals(View.VISIBLE, a.findViewById(R.id.button_rerecord_layout).getVisibility());
		int stopped = shadowOf(play.getBackground()).getCreatedFromResId();
		assertEquals(R.drawable.button_record_stopplay, stopped);

		play.performClick();
		assertTrue(a.isPlaying);
		assertEquals("playing...", ShadowToast.getTextOfLatestToast());
		play.performClick();
		assertFalse(a.isPlaying);
		// Started again and left to run for two seconds, playback ends on its own and the button
		// goes back to the stopped-play background.
		play.performClick();
		idle(2);
		assertFalse(a.isPlaying);
		assertEquals(R.drawable.button_record_stopplay, shadowOf(play.getBackground()).getCreatedFromResId());

		// The shorter, odd-length 3001-byte take must replace the first one entirely; assertWav
		// compares every byte after the header, so bytes left over from the 10000-byte take would
		// fail it.
		take = record(3001, R.id.button_recording_rerecord);
		play.performClick();
		assertWav(take);
		a.findViewById(R.id.button_recording_next).performClick();
		assertEquals(CustoMizeCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backWhileRecordingStopsIt() throws Exception {
		byte[] take = record(5000, R.id.imageview_calltype_fullscreen);
		// Back during recording must leave a complete file, then finish the screen and open
		// CustoMizeCallActivity.
		a.onBackPressed();
		assertWav(take);
		assertTrue(a.isFinishing());
		assertEquals(CustoMizeCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
