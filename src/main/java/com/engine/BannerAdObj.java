/*
 * Contract that AdMgr uses to load, position and show a banner provider and to forward lifecycle
 * events to it.
 */
package com.engine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

public interface BannerAdObj 
{	
	public void TopAd(boolean bTop);
	public void Show(boolean show);
	public void LoadAd(Activity a,RelativeLayout rl,View v);
	
	public void OnStart();
	public void OnStop();
	public void OnDestroy();
}
