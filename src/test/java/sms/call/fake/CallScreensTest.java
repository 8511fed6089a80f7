/*
 * Drives each of the three incoming-call screens through accepting and hanging up, declining,
 * ringing out unanswered and playing a recorded voice, under Robolectric. open starts a screen
 * with a caller name, number and vibration flag, and each test looks up that screen's views
 * through its row of IDS, because the screens share some view ids and differ in others. field
 * reads private state such as dismissed, voicePlaying and mediaPlayer by reflection. Every case
 * ends with assertWentHome, which expects the screen to finish and launch the home screen. The
 * recording file is deleted before and after each test, so only the voice test that creates it
 * sees one.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Every test runs on the three incoming-call screens, each with its own view ids. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

	/**
	 * A screen's index in SCREENS is also its row in IDS, and the columns follow the order in the
	 * comment above IDS, so id[3] is the header name and id[7] the clock.
	 */
	static final Class<?>[] SCREENS = { CallActivity.class, Call2Activity.class, Call3Activity.class };
	// accept, decline, hang-up, header name, header number, incoming view, answered view, clock, answered name
	static final int[][] IDS = {
			{ R.id.call1AcceptButton, R.id.call1DeclineButton, R.id.call1hangupbutton, R.id.call1HeaderName,
					R.id.call1HeaderNumber, R.id.call1IncomingLayout, R.id.call1CallInProgressLayout, R.id.topLabel,
					R.id.call1answeredName },
			{ R.id.call2AcceptButton, R.id.call2DeclineButton, R.id.call2hangupbutton, R.id.call2HeaderName,
					R.id.call2HeaderNumber, R.id.call1IncomingLayout, R.id.call1CallInProgressLayout,
					R.id.call2topLabel, R.id.call1answeredName },
			{ R.id.call1AcceptButton, R.id.call1DeclineButton, R.id.call1hangupbutton, R.id.call1HeaderName,
					R.id.call1HeaderNumber, R.id.call3IncomingLayout, R.id.call1IncomingLayout, R.id.call2topLabel,
					R.id.call3answeredName } };

	@Before
	public void setUp() {
		Sounds.install();
		Sounds.RECORDING.delete();
	}

	@After
	public void tearDown() {
		Sounds.RECORDING.delete();
	}

	static Activity open(int s, boolean voice) {
		return Robolectric.buildActivity(SCREENS[s].asSubclass(Activity.class), new Intent().putExtra("name", "Ann")
				.putExtra("telnum", "123").putExtra("vibration", true).putExtra("voice", voice)).setup().get();
	}

	/**
	 * getDeclaredField looks only at the screen's own class, so it finds that class's private
	 * fields but not inherited ones.
	 */
	static Object field(Activity a, String name) throws Exception {
		Field f = a.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(a);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next started intent off the queue, so a later call on the same activity checks a
	 * later launch.
	 */
	static void assertWentHome(Activity a) {
		assertTrue(a.isFinishing());
		assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void acceptedCallRunsClockUntilHangUp() throws Exception {
		for (int s = 0; s < 3; s++) {
			int[] id = IDS[s];
			Activity a = open(s, false);
			Vibrator vibrator = a.getSystemService(Vibrator.class);
			assertEquals("Ann", text(a, id[3]));
			assertEquals("123", text(a, id[4]));
			assertTrue(shadowOf(vibrator).isVibrating());
			a.findViewById(id[0]).performClick();
			assertFalse(shadowOf(vibrator).isVibrating());
			assertEquals(View.INVISIBLE, a.findViewById(id[5]).getVisibility());
			assertEquals(View.VISIBLE, a.findViewById(id[6]).getVisibility());
			assertEquals("Ann", text(a, id[8]));
			// the clock is a real thread ticking once a second
			long end = System.currentTimeMillis() + 5000;
			// Plain string comparison works because the clock text is fixed-width "MM:SS", so
			// "00:01" sorts before "00:02". The loop polls for up to five seconds and idles the
			// main looper each round, so label updates posted by the clock thread get applied.
			while (text(a, id[7]).compareTo("00:02") < 0 && System.currentTimeMillis() < end) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(text(a, id[7]), text(a, id[7]).matches("00:0[2-9]"));
			// an answered call is not missed
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
			assertFalse((Boolean) field(a, "dismissed"));
			assertFalse(a.isFinishing());
			a.findViewById(id[2]).performClick();
			assertWentHome(a);
			shadowOf(Looper.getMainLooper()).idle();
			// The clock is read after hang-up and again after 1.5 seconds, which is longer than
			// one tick, so equal text proves the ticking stopped.
			String stopped = text(a, id[7]);
			Thread.sleep(1500);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(stopped, text(a, id[7]));
		}
	}

	@Test
	public void declinedOrUnansweredCallGoesHome() throws Exception {
		for (int s = 0; s < 3; s++) {
			Activity declined = open(s, false);
			declined.findViewById(IDS[s][1]).performClick();
			assertWentHome(declined);

			// no recording: the player is null, and accepting with voice on or the back key must not crash
			Activity a = open(s, true);
			a.findViewById(IDS[s][0]).performClick();
			a.onBackPressed();
			assertWentHome(a);

			a = open(s, false);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
			assertFalse(a.isFinishing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertTrue((Boolean) field(a, "dismissed"));
			assertFalse(shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
			assertWentHome(a);
			// screens already gone are left alone
			assertFalse((Boolean) field(declined, "dismissed"));
			// The timed-out screen launches home only once: assertWentHome took that intent, and
			// no second one follows.
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}

	@Test
	public void recordedVoicePlaysOnAcceptAndBackGoesHome() throws Exception {
		for (int s = 0; s < 3; s++) {
			Sounds.RECORDING.getParentFile().mkdirs();
			// An empty file counts as a recording. It plays to its end within the one second idled
			// below, which clears voicePlaying.
			new FileOutputStream(Sounds.RECORDING).close();
			Activity a = open(s, true);
			a.findViewById(IDS[s][0]).performClick();
			assertTrue((Boolean) field(a, "voicePlaying"));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertFalse((Boolean) field(a, "voicePlaying"));
			a.onBackPressed();
			assertWentHome(a);

			// back while the voice plays
			a = open(s, true);
			a.findViewById(IDS[s][0]).performClick();
			a.onBackPressed();
			assertWentHome(a);

			// decline, and hang-up while the voice plays, release the player
			for (int button = 1; button < 3; button++) {
				a = open(s, true);
				// The player is read before any click, so its state can still be checked after the
				// screen releases it; END is the state MediaPlayer enters after release. For
				// hang-up the call is accepted first, because that button sits on the answered
				// view.
				MediaPlayer player = (MediaPlayer) field(a, "mediaPlayer");
				if (button == 2) a.findViewById(IDS[s][0]).performClick();
				a.findViewById(IDS[s][button]).performClick();
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
				assertWentHome(a);
			}
		}
	}
}
