/*
 * Wraps a Google Mobile Ads interstitial as one link of AdMgr's full-ad chain and reports each
 * load result back to it.
 */
package com.engine;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob implements FullAdObj 
{
	AdMgr admgr=null;
	Activity context;
	
	protected InterstitialAd admobInterstitial;
	
	public Admob(String key,AdMgr mgr,Activity activity)
	{
		admgr=mgr;
		context=activity;
		
		admobInterstitial = new InterstitialAd(context);
		admobInterstitial.setAdUnitId(key);
	
		admobInterstitial.setAdListener(new AdListener() {

			public void onAdLoaded() {
				admgr.onFullAdFinish(Admob.this,true,false);
			}

			public void onAdFailedToLoad(int errorCode) {
				// Cleared after a failed load, so Show does nothing for this provider.
				admobInterstitial=null;
				admgr.onFullAdFinish(Admob.this,false,false);
			}

			public void onAdLeftApplication() {
				// Leaving the app ends the pending request and brings the banner back if one is
				// loaded.
				admgr.showFullAd=false;
				admgr.showAd();
			}

			public void onAdOpened() {
				admgr.hideAd();
				// The banner is hidden while the interstitial covers the screen, and each opening
				// is counted.
				admgr.fullAdShowTimes++;
			}
		});
	}

	public void LoadAd()
	{
		AdRequest adRequest=new AdRequest.Builder().build();
		admobInterstitial.loadAd(adRequest);
	}

	public void OnStart() {}
	public void OnStop() {}
	public void OnDestroy() {}

	@Override
	public void Show(boolean show) {
		if(show)
		{
			if(admobInterstitial!=null)
			admobInterstitial.show();
		}
		
	}
}
