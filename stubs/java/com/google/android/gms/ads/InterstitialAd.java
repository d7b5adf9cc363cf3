// Stand-in for Google Mobile Ads' InterstitialAd: a load fails offline with ERROR_CODE_NETWORK_ERROR
// (see AdServer); show opens a loaded ad once.
package com.google.android.gms.ads;

import android.content.Context;

import com.standin.AdServer;

public class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;
	private boolean showing;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd(AdRequest request) {
		AdServer.request(context, "AdMob interstitial " + adUnitId, online -> {
			loaded = online;
			if (online)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			showing = true;
			// Only the callback runs; the SDK also opens a full-screen ad.
			listener.onAdOpened();
		}
	}

	/**
	 * Stand-in only: the user closes the shown ad.
	 */
	public void dismiss() {
		if (showing) {
			showing = false;
			listener.onAdClosed();
		}
	}
}
