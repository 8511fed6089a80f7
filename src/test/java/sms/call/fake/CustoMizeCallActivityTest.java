/*
 * Tests the screen that builds a custom fake call. It covers choosing a photo by camera or gallery
 * and cropping it, entering a name and number, picking the call screen with a spinner, toggling
 * vibration and voice, previewing the recording, and starting the call. Photo requests are
 * followed through Robolectric's record of activities started for result: request code 5 is the
 * camera, 3 the gallery and 2 the crop, and each result is fed back with receiveResult. Starting
 * the call sends the phone home at once and launches the chosen screen five seconds later with the
 * collected extras.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustoMizeCallActivityTest {

	@Before
	public void setUp() {
		Sounds.install();
		Sounds.RECORDING.delete();
		// Both flags are static, so they keep their values across activity instances and tests
		// unless they are reset here.
		CustoMizeCallActivity.hasRecording = CustoMizeCallActivity.hasSourceFile = false;
	}

	@After
	public void tearDown() {
		Sounds.RECORDING.delete();
	}

	static CustoMizeCallActivity open(Intent i) {
		return Robolectric.buildActivity(CustoMizeCallActivity.class, i).setup().get();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/** Opens the photo dialog and clicks its image img, which closes it. */
	static void photoDialog(CustoMizeCallActivity a, int img) {
		a.findViewById(R.id.custom_photo_button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(img).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void customizeACallWithCameraPhotoAndVoice() throws Exception {
		Sounds.RECORDING.getParentFile().mkdirs();
		new FileOutputStream(Sounds.RECORDING).close();
		CustoMizeCallActivity a = open(new Intent());
		photoDialog(a, R.id.open_digtal_image);
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(5, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera result carries no data. The screen must still start a crop on temp.jpg with
		// return-data set, so the crop hands the bitmap back in the "data" extra.
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("temp.jpg", crop.intent.getData().getLastPathSegment());
		assertTrue(crop.intent.getBooleanExtra("return-data", false));
		// Clearing the queue lets the assertNull below prove that the crop result launches nothing
		// further.
		shadowOf(a).clearNextStartedActivities();
		shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888)));
		assertNull(shadowOf(a).getNextStartedActivity());
		// The width of 30 ties the shown picture to the bitmap passed back from the crop.
		assertEquals(30, ((BitmapDrawable) a.<ImageView>findViewById(R.id.library_pic).getDrawable()).getBitmap().getWidth());
		// The padded name is expected back as "Ann" in the call intent, so the screen trims it.
		a.<EditText>findViewById(R.id.custom_name_input).setText(" Ann ");
		a.<EditText>findViewById(R.id.custom_number_input).setText("123");
		a.<Spinner>findViewById(R.id.custom_spinner).setSelection(2);
		// The spinner reports its selection through a message on the main looper, so idling here
		// lets the screen take position 2 before the call starts.
		idle(0);
		a.findViewById(R.id.custom_vibration_button).performClick();
		a.findViewById(R.id.custom_voice_button).performClick();
		// Play toggles: the first click starts playback with a "playing..." toast, the second
		// stops it, and the third starts it again.
		a.findViewById(R.id.custom_play_image).performClick();
		assertTrue(a.isPlaying);
		assertEquals("playing...", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.custom_play_image).performClick();
		assertFalse(a.isPlaying);
		a.findViewById(R.id.custom_play_image).performClick();
		assertTrue(a.isPlaying);
		// a new copy of the screen, opened while this one plays, has its own player
		CustoMizeCallActivity other = open(new Intent());
		other.findViewById(R.id.custom_play_image).performClick();
		assertTrue(other.isPlaying);
		// Two seconds is enough for the empty recording to play out, which clears isPlaying on the
		// first screen.
		idle(2000);
		assertFalse(a.isPlaying);
		a.findViewById(R.id.custom_config_button).performClick();
		assertEquals(ConfigActivity.class.getName(), started(a));

		a.findViewById(R.id.custom_call_button).performClick();
		assertTrue(a.isFinishing());
		assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		// The call launches exactly five seconds after the button: nothing at 4900 ms, and the
		// call screen at 5000 ms.
		idle(4900);
		assertNull(shadowOf(a).getNextStartedActivity());
		idle(100);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
		// Vibration and voice were each toggled on once, and the name arrives trimmed. The photo
		// travels as encoded bytes that decode back to the 30-pixel-wide bitmap.
		assertEquals("Ann/123/true/true", call.getStringExtra("name") + "/" + call.getStringExtra("telnum") + "/"
				+ call.getBooleanExtra("vibration", false) + "/" + call.getBooleanExtra("voice", false));
		byte[] pic = call.getByteArrayExtra("libraryPic");
		assertEquals(30, BitmapFactory.decodeByteArray(pic, 0, pic.length).getWidth());
	}

	@Test
	public void spinnerPicksTheScreenAndVoiceNeedsARecording() {
		// Spinner position 0 opens Call3Activity and position 1 opens Call2Activity; position 2,
		// used in the first test, opens CallActivity.
		Class<?>[] screens = {Call3Activity.class, Call2Activity.class};
		for (int p = 0; p < 2; p++) {
			CustoMizeCallActivity a = open(new Intent());
			a.<Spinner>findViewById(R.id.custom_spinner).setSelection(p);
			idle(0);
			a.findViewById(R.id.custom_voice_button).performClick();
			// Without a recording file, the voice button only shows a toast and leaves voice off,
			// and play does nothing.
			assertEquals("you should record voice at first!", ShadowToast.getTextOfLatestToast());
			a.findViewById(R.id.custom_play_image).performClick();
			assertFalse(a.isPlaying);
			a.findViewById(R.id.custom_call_button).performClick();
			// Discards the home intent, so the next read after the delay is the call screen.
			shadowOf(a).getNextStartedActivity();
			idle(5000);
			Intent call = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[p].getName(), call.getComponent().getClassName());
			assertFalse(call.getBooleanExtra("voice", true));
			// With no photo chosen, no libraryPic extra is sent.
			assertFalse(call.hasExtra("libraryPic"));
		}
	}

	@Test
	public void galleryCancelAndTheOptionDialog() {
		CustoMizeCallActivity a = open(new Intent());
		photoDialog(a, R.id.selectpicture_image);
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		assertEquals(Intent.ACTION_PICK + " image/*", pick.intent.getAction() + " " + pick.intent.getType());
		// Any content Uri will do; the test only checks that it is passed on unchanged as the
		// crop's data.
		Uri image = Uri.parse("content://media/external/images/media/7");
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals(image, crop.intent.getData());

		photoDialog(a, R.id.dialog_cancel_image);
		assertNull(shadowOf(a).getNextStartedActivityForResult());

		// The gallery image opens an alert. Its positive button starts the camera (code 5) and its
		// negative button the gallery picker (code 3); idle(0) lets the posted click handling run.
		int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
		int[] codes = {5, 3};
		for (int i = 0; i < 2; i++) {
			a.findViewById(R.id.custom_gallery_image).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[i]).performClick();
			idle(0);
			assertEquals(codes[i], shadowOf(a).getNextStartedActivityForResult().requestCode);
		}
		// A cancelled camera result must not start a crop.
		shadowOf(a).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivityForResult());

		a.findViewById(R.id.custom_record_image).performClick();
		assertEquals(RecordActivity.class.getName(), started(a));
		// Back finishes the screen and returns to FunctionActivity.
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals(FunctionActivity.class.getName(), started(a));
	}
}
