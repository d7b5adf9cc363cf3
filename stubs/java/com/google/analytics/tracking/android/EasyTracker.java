// Stand-in for Google Analytics for Android (v2) EasyTracker: the app has no analytics.xml, so
// there is no tracking id to report activities to and both calls do nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance() {
		return instance;
	}

	public void activityStart(Activity activity) {}

	public void activityStop(Activity activity) {}
}
