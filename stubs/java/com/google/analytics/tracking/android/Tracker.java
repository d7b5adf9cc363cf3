// Stand-in for Google Analytics for Android (v2) Tracker: keeps and logs each view it is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
	private final String trackingId;
	/** The views sent, in order. */
	public final List<String> views = new ArrayList<String>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendView(String appScreen) {
		views.add(appScreen);
		Log.i("GAV2", trackingId + " view " + appScreen);
	}
}
