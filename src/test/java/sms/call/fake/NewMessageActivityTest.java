/*
 * Tests the fake message flow. A compose screen takes a sender, text, date, time and an optional
 * cropped camera photo, and after the chosen delay it rings and opens NowMessageActivity, which
 * shows what was typed. camera clicks the camera image and answers the capture request (code 1),
 * then returns the crop request (code 2) that follows, or null if none does. setUp raises the ring
 * stream volume from Robolectric's zero, and the send test expects the ringtone to be playing when
 * the message opens.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {

	@Before
	public void setUp() {
		Sounds.install();
		// the phone's ringer is on (Robolectric starts with every volume at 0)
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Clicks the camera image and answers the camera; returns the crop request, if any. */
	static IntentForResult camera(NewMessageActivity e, int result) {
		e.findViewById(R.id.imageview_message_camera).performClick();
		IntentForResult cam = shadowOf(e).getNextStartedActivityForResult();
		assertEquals(1, cam.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
		shadowOf(e).receiveResult(cam.intent, result, null);
		return shadowOf(e).getNextStartedActivityForResult();
	}

	@Test
	public void writeAndSendMessage() {
		NewMessageActivity e = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
		int[] ids = {R.id.mycalldetail_name, R.id.edit_message, R.id.edit_date, R.id.edit_time};
		String[] in = {"Ann", "Hi", "1 May", "10:00"};
		// Each typed value in must come back unchanged, in the same order, in the matching view of
		// NowMessageActivity.
		for (int i = 0; i < 4; i++) ((TextView) e.findViewById(ids[i])).setText(in[i]);
		IntentForResult crop = camera(e, Activity.RESULT_OK);
		assertEquals(2, crop.requestCode);
		Bitmap pic = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		ShadowActivity s = shadowOf(e);
		// Cleared so that the assertNull below proves the crop result starts nothing and the photo
		// lands on this screen.
		s.clearNextStartedActivities();
		s.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", pic));
		// the cropped picture shows on this same screen, and what was typed stays
		assertNull(s.getNextStartedActivity());
		assertEquals(40, ((BitmapDrawable) e.<ImageView>findViewById(R.id.mycalldetail_avatar).getDrawable()).getBitmap().getWidth());
		((Spinner) e.findViewById(R.id.spinner_delay)).setSelection(1);
		idle(0);
		e.findViewById(R.id.button_sms_photo).performClick();
		assertTrue(e.isFinishing());
		assertTrue(s.getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		// Nothing happens at 14.9 s; at 15 s the ringtone starts and the message screen is
		// launched.
		idle(14900);
		assertFalse(e.ringtone.isPlaying());
		assertNull(s.getNextStartedActivity());
		idle(100);
		assertTrue(e.ringtone.isPlaying());
		Intent msg = s.getNextStartedActivity();

		// The launched intent goes straight into NowMessageActivity, so the four texts and the 40
		// by 30 photo are checked end to end.
		NowMessageActivity m = Robolectric.buildActivity(NowMessageActivity.class, msg).setup().get();
		int[] out = {R.id.textview_comprply_name, R.id.textview_message_record, R.id.sms_date, R.id.sms_time};
		for (int i = 0; i < 4; i++) assertEquals(in[i], text(m, out[i]));
		ImageView avatar = m.findViewById(R.id.imageview_calltype_fullscreen);
		Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}

	@Test
	public void cancelledCameraOrCropLeavesNoPicture() {
		NewMessageActivity e = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
		// A cancelled camera starts no crop, and a cancelled crop starts nothing and leaves the
		// screen without a photo.
		assertNull(camera(e, Activity.RESULT_CANCELED));
		IntentForResult crop = camera(e, Activity.RESULT_OK);
		shadowOf(e).clearNextStartedActivities();
		shadowOf(e).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(e).getNextStartedActivity());

		e.findViewById(R.id.button_sms_photo).performClick();
		shadowOf(e).getNextStartedActivity();
		// After the default five-second delay, the message is launched without a libraryPic extra,
		// and the message screen shows no picture.
		idle(5000);
		Intent msg = shadowOf(e).getNextStartedActivity();
		assertFalse(msg.hasExtra("libraryPic"));
		NowMessageActivity m = Robolectric.buildActivity(NowMessageActivity.class, msg).setup().get();
		assertNull(((ImageView) m.findViewById(R.id.imageview_calltype_fullscreen)).getDrawable());
	}
}
