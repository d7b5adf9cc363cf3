/*
 * LoadAd starts a request, and Show displays the ad or leaves it; the three hooks follow the
 * activity's lifecycle.
 */
package com.engine;

/**
 * A full-screen ad provider driven by AdMgr, which starts its load and tells it to show.
 */
public interface FullAdObj 
{
	public void LoadAd();
	public void Show(boolean show);
	
	public void OnStart();
	public void OnStop();
	public void OnDestroy();
}
