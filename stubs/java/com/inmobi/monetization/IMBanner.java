// Stand-in for the InMobi SDK's IMBanner: a banner view; a request fails offline with NETWORK_ERROR
// (see AdServer).
package com.inmobi.monetization;

import android.app.Activity;
import android.view.View;

import com.standin.AdServer;

public class IMBanner extends View {
	public static final int INMOBI_AD_UNIT_320X50 = 15;

	private final String appId;
	private IMBannerListener listener;

	/**
	 * adSize is ignored, so no banner size is set.
	 */
	public IMBanner(Activity activity, String appId, int adSize) {
		super(activity);
		this.appId = appId;
	}

	public void setIMBannerListener(IMBannerListener l) {
		listener = l;
	}

	public void loadBanner() {
		AdServer.request(getContext(), "InMobi banner " + appId, online -> {
			if (online)
				listener.onBannerRequestSucceeded(this);
			else
				listener.onBannerRequestFailed(this, IMErrorCode.NETWORK_ERROR);
		});
	}
}
