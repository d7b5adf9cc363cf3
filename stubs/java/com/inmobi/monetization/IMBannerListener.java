// Stand-in for the InMobi SDK's IMBannerListener: the outcome of a banner request.
package com.inmobi.monetization;

public interface IMBannerListener {
	void onBannerRequestSucceeded(IMBanner banner);
	void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode);
}
