// Stand-in for Google Mobile Ads' AdView: a banner view; a load fails offline with
// ERROR_CODE_NETWORK_ERROR (see AdServer).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import com.standin.AdServer;

public class AdView extends View {
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; the SDK's view takes its banner dimensions from it.
	 */
	public void setAdSize(AdSize size) {}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener l) {
		listener = l;
	}

	public void loadAd(AdRequest request) {
		AdServer.request(getContext(), "AdMob banner " + adUnitId, online -> {
			if (online)
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		});
	}
}
