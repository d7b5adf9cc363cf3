// Stand-in for the Chartboost SDK's shared Chartboost: an interstitial load fails offline (see
// AdServer); a loaded one is displayed if the delegate's shouldDisplayInterstitial allows.
package com.chartboost.sdk;

import android.app.Activity;

import com.standin.AdServer;

public class Chartboost {
	private static Chartboost shared;
	private Activity activity;
	private ChartboostDelegate delegate;
	private String shownLocation;

	public static Chartboost sharedChartboost() {
		if (shared == null)
			shared = new Chartboost();
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.activity = activity;
		this.delegate = delegate;
	}

	/** The stand-in keeps no session, so these do nothing. */
	public void onStart(Activity activity) {}
	public void onStop(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void startSession() {}

	/** Loads for the default location, then displays. */
	public void showInterstitial() {
		// Always loads anew, even after cacheInterstitial, while the SDK shows an already cached
		// ad at once.
		load("Default", true);
	}

	public void cacheInterstitial(String location) {
		load(location, false);
	}

	/** Closes the interstitial on screen, as the back key does; true if there was one. */
	public boolean onBackPressed() {
		String location = shownLocation;
		shownLocation = null;
		if (location != null)
			delegate.didDismissInterstitial(location);
		return location != null;
	}

	private void load(String location, boolean show) {
		// shouldRequestInterstitial is never asked here, unlike the SDK.
		AdServer.request(activity, "Chartboost " + location, online -> {
			if (!online)
				delegate.didFailToLoadInterstitial(location);
			else if (!show)
				delegate.didCacheInterstitial(location);
			else if (delegate.shouldDisplayInterstitial(location)) {
				shownLocation = location;
				delegate.didShowInterstitial(location);
			}
		});
	}
}
