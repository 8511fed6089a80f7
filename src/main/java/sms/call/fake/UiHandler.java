/*
 * Reveals MainActivity's four ad images on message 0 and ignores every other message. The change
 * comes as a message so that it runs on the thread that owns those views.
 */
package sms.call.fake;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UiHandler extends Handler {
	
	final MainActivity activity;
	
	UiHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Message 0 comes from AdLoadFinishListener: the ads are loaded, so their images show.
		if (msg.what == 0) {
			activity.adImageOne.setVisibility(View.VISIBLE);
			activity.adImageTwo.setVisibility(View.VISIBLE);
			activity.adImageThree.setVisibility(View.VISIBLE);
			activity.adImageFour.setVisibility(View.VISIBLE);
		}
	}
	
}
