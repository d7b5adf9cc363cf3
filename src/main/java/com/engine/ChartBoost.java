/*
 * Adapts the Chartboost shared instance to AdMgr's full-ad chain. LoadAd starts a session and asks
 * for an interstitial. When the SDK asks whether to display it, the delegate registers this
 * provider with AdMgr without showing it and answers with AdMgr's pending showFullAd flag. A
 * failed load clears cb, after which the lifecycle methods and Show do nothing. A dismissal caches
 * the next interstitial.
 */
package com.engine;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public class ChartBoost implements FullAdObj {
	AdMgr admgr=null;
	Activity context;
	Chartboost cb;
	
	public ChartBoost(String appId,String appKey,AdMgr mgr,Activity activity)
	{
		admgr=mgr;
		context=activity;
		cb = Chartboost.sharedChartboost();
		// The delegate field is initialised before this constructor body runs, so it is already
		// non-null here.
		cb.onCreate(context, appId, appKey, chartBoostDelegate);
	}

 
	protected ChartboostDelegate chartBoostDelegate = new  ChartboostDelegate() {
	    @Override
	    public boolean shouldRequestInterstitial(String location) {
	        return true;
	    }
	    
	    @Override
	    public boolean shouldDisplayInterstitial(String location) {
	    	// Register as the valid full ad without showing it; display depends on the pending request
	    	if(cb!=null)
	    	{
	    	admgr.onFullAdFinish(ChartBoost.this,true,true);
	    	
	    	}
	    	
	         // showFullAd stays set here because forceUnshow skips AdMgr's reset;
	         // didDismissInterstitial clears it instead.
	         return admgr.showFullAd;
	    }

	    @Override
	    public void didCacheInterstitial(String location) {
	       

	    }
	    
	    @Override
	    public void didFailToLoadInterstitial(String location) {
	    	if(cb!=null)
	    	{
	    		// Nulling cb first means a repeated failure callback cannot advance the chain
	    		// twice.
	    		cb=null;
	    		admgr.onFullAdFinish(ChartBoost.this,false,false);
	    	}
	    }
	    
	    @Override
	    public void didDismissInterstitial(String location) {
	    	if(cb!=null)
	    	{
	    		cb.cacheInterstitial(location);// Initiate caching the interstitial
	    	}
	    	admgr.showFullAd=false;
	    }
	    
	    @Override
	    public void didCloseInterstitial(String location) {
	       
	        }
	    
	    @Override
	    public void didClickInterstitial(String location) {

	    }
	    
	    @Override
	    public void didShowInterstitial(String location) {
	    	// The banner is hidden while the interstitial is up, and each display is counted.
	    	admgr.hideAd();
	    	admgr.fullAdShowTimes++;
	    }    
	    // More Apps requests and displays are always allowed.
	    @Override
	    public boolean shouldDisplayLoadingViewForMoreApps() {
	        return true;
	    }
	    
	    @Override
	    public boolean shouldRequestMoreApps() {
	        return true;
	    }
	    
	    @Override
	    public boolean shouldDisplayMoreApps() {
	        return true;
	    }
	    
	    @Override
	    public void didFailToLoadMoreApps() {
	    	
	    }
	    
	    @Override
	    public void didCacheMoreApps() {
	    	
	    }
	    
	    @Override
	    public void didDismissMoreApps() {
	    	
	    }
	    
	    @Override
	    public void didCloseMoreApps() {

	    }
	    
	    @Override
	    public void didClickMoreApps() {
	    	
	    }

	    @Override
	    public void didShowMoreApps() {
	        
	    }
	    
	    @Override
	    public boolean shouldRequestInterstitialsInFirstSession()
	    {
	    	return true;
	    }

};
	
	public void OnStart()
	{
		if(cb!=null)
		{
			cb.onStart(context);
		}
	}
	
	public void OnStop()
	{
		if(cb!=null)
		{
			cb.onStop(context);
		}
	}
	
	public void OnDestroy()
	{
		if(cb!=null)
		{
			cb.onDestroy(context);
		}
	}
	
	@Override
	public void Show(boolean show) {

 		if(show)
		{
		 
			if(cb!=null)
			{
				cb.showInterstitial();
			}

		}
	}


	@Override
	public void LoadAd() {
		 
		// cb must still be set here. This is the call that starts this provider's request in the
		// chain.
		cb.startSession();
		cb.showInterstitial();
	}
}
