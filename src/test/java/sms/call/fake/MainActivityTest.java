/*
 * Covers the start screen, the function menu and the three-step guide. The ad test builds
 * MainActivity only through create, then checks that the ad images stay invisible until the main
 * looper runs the posted load report. The other tests use full setup and check which activity each
 * button or the back key starts, read from Robolectric's queue of started intents.
 */
package sms.call.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void adsShowOnceTheirLoadIsReported() {
		// Only create runs and the looper is not idled, so messages posted during creation stay
		// pending until the idle below.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity activity = controller.get();
		View content = activity.findViewById(android.R.id.content);
		// The layout under the content view must hold an AdView as the first child of its second
		// child.
		assertTrue(((ViewGroup) ((ViewGroup) content).getChildAt(1)).getChildAt(0) instanceof AdView);
		// The load-finished report is a message to the main thread's handler, not yet handled.
		assertEquals(View.INVISIBLE, activity.adImageOne.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();

		for (View ad : new View[] {activity.adImageOne, activity.adImageTwo, activity.adImageThree, activity.adImageFour}) {
			assertEquals(View.VISIBLE, ad.getVisibility());
		}
	}

	@Test
	public void buttonsAndBackKey() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The fifth ad image has no effect: the screen neither finishes nor starts anything.
		activity.adImageFive.performClick();
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The back key only finishes the start screen, while the back button also opens
		// FunctionActivity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.back_button).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(FunctionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void functionScreenOpensEachJobAndGoesBack() {
		// buttons and screens are parallel arrays: button i must finish the menu and start
		// screens[i].
		int[] buttons = {R.id.function_main_button, R.id.function_customize_button, R.id.function_message_button};
		Class<?>[] screens = {MycallActivity.class, CustoMizeCallActivity.class, NewMessageActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
			activity.findViewById(buttons[i]).performClick();
			assertTrue(activity.isFinishing());
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class).setup().get();
		activity.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guideGoesThroughItsThreeSteps() {
		Activity activity = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		// ConfigActivity reuses call-screen layout ids for its three guide pages. The second child
		// of each page moves on to the next page, and on the third page it closes the guide.
		ViewGroup one = activity.findViewById(R.id.call3IncomingLayout);
		ViewGroup two = activity.findViewById(R.id.call1IncomingLayout);
		ViewGroup three = activity.findViewById(R.id.call1CallInProgressLayout);
		assertEquals(View.INVISIBLE, two.getVisibility());

		one.getChildAt(1).performClick();
		assertEquals(View.INVISIBLE, one.getVisibility());
		assertEquals(View.VISIBLE, two.getVisibility());

		two.getChildAt(1).performClick();
		assertEquals(View.INVISIBLE, two.getVisibility());
		assertEquals(View.VISIBLE, three.getVisibility());

		three.getChildAt(1).performClick();
		assertTrue(activity.isFinishing());
	}
}
