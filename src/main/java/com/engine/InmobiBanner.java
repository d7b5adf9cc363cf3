/*
 * An InMobi 320x50 banner held in a RelativeLayout, created on the first LoadAd and reused after
 * that. Its listener reports each request's success or failure to AdMgr, which decides when to
 * call Show. TopAd moves the banner between the top and bottom edge, horizontally centred. The
 * lifecycle hooks do nothing.
 */
package com.engine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

public class InmobiBanner implements BannerAdObj
{
	AdMgr admgr=null;
	String mAppId;
	
	protected IMBanner view;
	
	public InmobiBanner(String appId,AdMgr mgr)
	{
		admgr=mgr;
		mAppId=appId;
	}
	
	@Override
	public void Show(boolean show)
	{
		// GONE rather than INVISIBLE, so the hidden banner takes no space; bringToFront lifts it
		// above its siblings in the layout.
		view.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show)
			view.bringToFront();
	}
	
	@Override
	public void LoadAd(Activity activity,RelativeLayout rl,View v) 
	{
		// Made and added to the layout once; later calls only request a new ad.
		if (view == null) {
			view = new IMBanner(activity, mAppId, IMBanner.INMOBI_AD_UNIT_320X50);
			view.setIMBannerListener(new IMBannerListener() {
				@Override
				public void onBannerRequestSucceeded(IMBanner banner) {
					admgr.onBannerAdFinish(InmobiBanner.this, true);
				}
				@Override
				public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
					admgr.onBannerAdFinish(InmobiBanner.this, false);
				}
			});
			rl.addView(view, layoutParams(true));
		}
		view.loadBanner();
		// The banner stays hidden until the manager calls Show after the load succeeds.
		Show(false);
	}
	
	public void TopAd(boolean bTop) 
	{
		// Replacing the whole LayoutParams drops the old edge rule, so moving from top to bottom
		// leaves no ALIGN_PARENT_TOP behind.
		view.setLayoutParams(layoutParams(bTop));
	}
	
	private static RelativeLayout.LayoutParams layoutParams(boolean bTop)
	{
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(bTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		return lp;
	}
	
	public void OnStart() {}
	public void OnStop() {}
	public void OnDestroy() {}
}
