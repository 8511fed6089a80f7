/*
 * Stand-in for the analytics agent. There is no server here: it logs the activity that became
 * active or paused.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AppActiveManage {

	public static void onResume(Context context) {
		Log.i("AppActiveManage", "resumed " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("AppActiveManage", "paused " + context.getClass().getName());
	}
}
