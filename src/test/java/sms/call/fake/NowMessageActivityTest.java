/*
 * Checks the message screen's reply box: each continue click clears the box and shows the reply on
 * the next record line. There are only two lines, so the third reply stays in the box. Back then
 * finishes the screen and opens the home screen.
 */
package sms.call.fake;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NowMessageActivityTest {

	@Test
	public void replyTwiceThenBackHome() {
		NowMessageActivity m = Robolectric.buildActivity(NowMessageActivity.class).setup().get();
		TextView box = m.findViewById(R.id.edit_comprply_replies);
		int[] records = {R.id.textview_message_record2, R.id.textview_message_record3};
		String[] replies = {"Yes", "Soon", "Never"};
		for (int i = 0; i < 3; i++) {
			box.setText(replies[i]);
			m.findViewById(R.id.button_comprply_continue).performClick();
			// "Yes" and "Soon" are moved out, leaving the box empty, while "Never" finds no free
			// line and stays.
			assertEquals(i < 2 ? "" : "Never", box.getText().toString());
		}
		for (int i = 0; i < 2; i++) assertEquals(replies[i], NewMessageActivityTest.text(m, records[i]));

		m.onBackPressed();
		assertTrue(m.isFinishing());
		assertTrue(shadowOf(m).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}
}
