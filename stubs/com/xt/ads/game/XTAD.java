/*
 * Stand-in for the "more apps" ad manager. There is no ad server here and nothing to download:
 * start() reports the load finished at once, and the exit prompt of showMore(true), having no apps
 * to offer, ends the activity.
 */
package com.xt.ads.game;

import android.app.Activity;
import android.widget.ImageView;

public class XTAD {

	/** Told when the ads have been loaded. */
	public interface resultForDown {
		void loadFinsh();
	}

	private final Activity activity;
	private resultForDown result;

	public XTAD(Activity activity, String firstUrl, String secondUrl, String thirdUrl) {
		this.activity = activity;
	}

	/** Takes the image slots of the ads: there are no ads to put in them. */
	public void getRootView(Activity activity, ImageView one, ImageView two, ImageView three,
			ImageView four, ImageView five, ImageView six, ImageView seven, ImageView eight) {
	}

	public void addJFQ() {
	}

	public void setDownAllAtStart(boolean downAll) {
	}

	public void setResultForDown(resultForDown result) {
		this.result = result;
	}

	public void start() {
		if (result != null) {
			result.loadFinsh();
		}
	}

	/** The exit prompt (true) ends the activity; the list of more apps (false) has nothing to show. */
	public void showMore(boolean exit) {
		if (exit) {
			activity.finish();
		}
	}
}
