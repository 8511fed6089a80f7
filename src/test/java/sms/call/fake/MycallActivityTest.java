/*
 * Tests the ready-made call flow: a gallery of five pictures leads to a details screen, where the
 * caller, screen type, delay, vibration and voice are set before the call starts. The details
 * screen sends the phone home at once and opens the chosen call screen after the selected delay,
 * passing the picture index along. The recording file is deleted around each test, so voice can be
 * switched on only where a test creates that file.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageSwitcher;
import android.widget.Spinner;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MycallActivityTest {

	@Before
	public void setUp() {
		Sounds.install();
		Sounds.RECORDING.delete();
	}

	@After
	public void tearDown() {
		Sounds.RECORDING.delete();
	}

	@Test
	public void pickedPictureOpensItsDetails() {
		MycallActivity a = Robolectric.buildActivity(MycallActivity.class).setup().get();
		Gallery g = a.findViewById(R.id.mycall_gallery);
		// The gallery holds five pictures and starts with the middle one, index 2, selected.
		assertEquals(5, g.getCount());
		assertEquals(2, a.selectedIndex);
		g.setSelection(4);
		// Gallery selection is delivered through the main looper, so idling lets the switcher show
		// the fifth picture before it is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		ImageView shown = (ImageView) ((ImageSwitcher) a.findViewById(R.id.mycall_imageswitcher)).getCurrentView();
		assertEquals(R.drawable.pic5, shadowOf(shown.getDrawable()).getCreatedFromResId());
		a.findViewById(R.id.mycall_imageswitcher).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MycalldetailsActivity.class.getName(), next.getComponent().getClassName());
		// The index sent on is the picked position, 4, not the starting 2.
		assertEquals(4, next.getIntExtra("index", -1));
		assertTrue(a.isFinishing());

		a = Robolectric.buildActivity(MycallActivity.class).setup().get();
		a.onBackPressed();
		assertEquals(FunctionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startedCallOpensChosenScreenAfterDelay() {
		// images and screens are parallel: full screen opens Call3Activity, peek opens
		// Call2Activity and alert opens CallActivity.
		int[] images = { R.id.imageview_calltype_fullscreen, R.id.imageview_calltype_peek, R.id.imageview_calltype_alert };
		Class<?>[] screens = { Call3Activity.class, Call2Activity.class, CallActivity.class };
		for (int t = 0; t < 3; t++) {
			// Index 7 lies outside the five pictures; the details screen passes it on unchanged.
			MycalldetailsActivity a = Robolectric.buildActivity(MycalldetailsActivity.class,
					new Intent().putExtra("index", 7)).setup().get();
			((EditText) a.findViewById(R.id.mycalldetail_name)).setText(" Ann ");
			((EditText) a.findViewById(R.id.mycalldetail_number)).setText("123");
			a.findViewById(R.id.button_calloption).performClick();
			Dialog d = ShadowDialog.getLatestDialog();
			d.findViewById(images[t]).performClick();
			assertFalse(d.isShowing());
			((Spinner) a.findViewById(R.id.spinner_delay)).setSelection(1);
			a.findViewById(R.id.button_calldetails_vibration).performClick();
			// No recording exists here, so voice stays off and only a toast is shown.
			a.findViewById(R.id.button_calldetails_voice).performClick();
			assertEquals("you should record your voice in the second function!", ShadowToast.getTextOfLatestToast());
			a.findViewById(R.id.button_calldetails_start).performClick();
			assertTrue(a.isFinishing());
			assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
			assertNull(shadowOf(a).getNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Intent call = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[t].getName(), call.getComponent().getClassName());
			// The padded name arrives trimmed.
			assertEquals("Ann", call.getStringExtra("name"));
			assertEquals("123", call.getStringExtra("telnum"));
			assertEquals(7, call.getIntExtra("index", -1));
			assertTrue(call.getBooleanExtra("vibration", false));
			assertFalse(call.getBooleanExtra("voice", true));
		}
	}

	@Test
	public void voiceTogglesOnlyWithRecording() throws Exception {
		Sounds.RECORDING.getParentFile().mkdirs();
		new FileOutputStream(Sounds.RECORDING).close();
		MycalldetailsActivity a = Robolectric.buildActivity(MycalldetailsActivity.class).setup().get();
		// With a recording present, each click flips voice, so three clicks leave it on, and no
		// toast appears.
		a.findViewById(R.id.button_calldetails_voice).performClick();
		a.findViewById(R.id.button_calldetails_voice).performClick();
		a.findViewById(R.id.button_calldetails_voice).performClick();
		assertNull(ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.button_calldetails_settings).performClick();
		assertEquals(ConfigActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.button_calldetails_start).performClick();
		// Discards the home intent. With nothing chosen, the defaults are a five-second delay,
		// Call2Activity and vibration off, and index is -1 because the starting intent had none.
		shadowOf(a).getNextStartedActivity();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Call2Activity.class.getName(), call.getComponent().getClassName());
		assertTrue(call.getBooleanExtra("voice", false));
		assertFalse(call.getBooleanExtra("vibration", true));
		assertEquals(-1, call.getIntExtra("index", 0));
	}
}
