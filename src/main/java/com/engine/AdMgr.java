/*
 * Coordinates full-screen and banner ads as two ordered fallback chains, and sends analytics page
 * views. Providers are registered with AddFullAd and AddBannerAd, and loading starts at the first
 * entry of each list. Each provider reports back through onFullAdFinish or onBannerAdFinish: a
 * failure loads the next entry, and a success becomes the valid ad. Show and position requests
 * made before any ad succeeds are kept in flags and applied when one does. Banners must be
 * registered before Init, because Init starts the banner chain.
 */
package com.engine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class AdMgr {
	Activity context;
	RelativeLayout layout;
	View mGLView;
	private GoogleAnalytics mGaInstance;
	private Tracker mGaTracker1;
	private Tracker mGaTracker2;
	
	/**
	 * Pending requests. showFullAd is consumed by the next successful full ad, while showBarAd and
	 * topBarAd are reapplied to every banner that loads.
	 */
	boolean showFullAd=false;
	boolean showBarAd=false;
	boolean topBarAd=false;
	
	ArrayList<FullAdObj> lFullAd=new ArrayList<FullAdObj>();
	ArrayList<BannerAdObj> lBannerAd=new ArrayList<BannerAdObj>();
	
	FullAdObj validFullAd=null;
	BannerAdObj validBannerAd=null;
	
	public int fullAdShowTimes=0;
	
	public void Init(Activity activity,RelativeLayout rl,View v,String selfAnalyKey)
	{
		context=activity;
		layout=rl;
		mGLView=v;
		mGaInstance= GoogleAnalytics.getInstance(context);
		mGaTracker1 =mGaInstance.getTracker("UA-XXXXXXXX-X");
		
		// The second tracker is optional. A null or empty key leaves it null, and OnStart checks
		// for that.
		if (selfAnalyKey!=null&&selfAnalyKey.length()>0)
		mGaTracker2 =mGaInstance.getTracker(selfAnalyKey);	
		
		LoadBanner();
	}
	
	public void OnStart()
	{
		mGaTracker1.sendView(context.getPackageName()+".HomeScreen");
		if (mGaTracker2!=null)
		mGaTracker2.sendView(context.getPackageName()+".HomeScreen");	
		
		for(int i=0;i<lFullAd.size();i++)
		{
			lFullAd.get(i).OnStart();
		}
		
		 EasyTracker.getInstance().activityStart(context);
	}
	
	protected void OnStop()
	{
		for(int i=0;i<lFullAd.size();i++)
		{
			lFullAd.get(i).OnStop();
		}
		
		 EasyTracker.getInstance().activityStop(context);
	}
	
	public void OnDestroy()
	{
		for(int i=0;i<lFullAd.size();i++)
		{
			lFullAd.get(i).OnDestroy();
		}	
	}
	
	public void AddFullAd(FullAdObj ad)
	{
		lFullAd.add(ad);
	}
	
	public void AddBannerAd(BannerAdObj ad)
	{
		lBannerAd.add(ad);
	}

	public void startFullAd()
	{
		if(!lFullAd.isEmpty())
		{
			lFullAd.get(0).LoadAd();
		}
	}
	
	/**
	 * With no valid ad, the request only waits in the flag until onFullAdFinish.
	 */
	public void showFullAd(boolean show)
	{
		showFullAd=show;
		if(validFullAd!=null)
		{
			validFullAd.Show(show);
		}
	}

	
	public void showAd() {
		if (validBannerAd!=null)
		{
			showBarAd=true;
			validBannerAd.Show(true);
		}
	}

	/**
	 * showBarAd is left as it was, so a banner that loads later still gets the last show request.
	 */
	public void hideAd() {
		if (validBannerAd!=null) {
			validBannerAd.Show(false);
		}
	}
	
	public void onFullAdFinish(FullAdObj ad,boolean successed,boolean forceUnshow)
	{
		// Failure advances the chain by identity. With [A, B, C], B failing loads C, and C failing
		// leaves no full ad.
		if(!successed)
		{
			for(int i=0;i<lFullAd.size();i++)
			{
				if(lFullAd.get(i)==ad)
				{
					if(i+1<lFullAd.size())
					{
						lFullAd.get(i+1).LoadAd();
					}
					break;	
				}
			}	
		}else
		{
			validFullAd=ad;
			// forceUnshow records the ad without showing it and keeps the pending flag for the
			// provider to read.
			if(forceUnshow==false)
			{
				validFullAd.Show(showFullAd);
				showFullAd=false;
			}
		}
	}
	
	public void ClearCurFullAd()
	{
		validFullAd=null;
	}
	
	protected void LoadBanner()
	{
		if(!lBannerAd.isEmpty())
		{
			lBannerAd.get(0).LoadAd(context,layout,mGLView);
		}
	}

	public void topAd() {
		topBarAd=true;
		if (validBannerAd!=null)
		{
			validBannerAd.TopAd(topBarAd);
		}
	}
	
	public void bottomAd() {
		topBarAd=false;
		if (validBannerAd!=null)
		{
			validBannerAd.TopAd(topBarAd);
		}
	}
	
	public void onBannerAdFinish(BannerAdObj ad, boolean successed) {
		if(!successed)
		{
			for(int i=0;i<lBannerAd.size();i++)
			{
				if(lBannerAd.get(i)==ad)
				{
					if(i+1<lBannerAd.size())
					{
						lBannerAd.get(i+1).LoadAd(context,layout,mGLView);
					}
					break;	
				}
			}	
		}else
		{
			validBannerAd=ad;
			validBannerAd.TopAd(topBarAd);
			validBannerAd.Show(showBarAd);
		}
	}
}
