/*
 * Wraps a Google Mobile Ads banner view placed in the host RelativeLayout. LoadAd creates and adds
 * the view once, requests an ad and keeps the view hidden. The listener then reports to AdMgr,
 * which applies position and visibility through TopAd and Show. A failed load drops the view, so
 * the next LoadAd builds a new one.
 */
package com.engine;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner implements BannerAdObj
{
	AdMgr admgr=null;
	Activity context=null;
	RelativeLayout layout=null;
	View mGLView=null;
	 
	protected AdView view;
	
	boolean showBarAd=false;
	String mKey;
	public AdmobBanner(String key,AdMgr mgr)
	{
		admgr=mgr;
		mKey=key;
	}
	
	@Override
	public void Show(boolean show)
	{
		if (show==true)
		{
			// Resetting to the hidden state first means both branches start from the same point
			// before the view is raised above the GL view.
			Show(false);
			
			if (view != null) {
				showBarAd=true;
				view.setVisibility(View.VISIBLE);
				view.setEnabled(true);
				view.setClickable(true);
				view.bringToFront();
			}
			
		}else
		{
				if (view != null) {
					view.setVisibility(View.GONE);
					view.setEnabled(false);
					view.setClickable(false);
				}
				// Hiding puts the GL view back on top of the layout's drawing order.
				if(mGLView!=null)
				{
					mGLView.bringToFront();
				}
		}
	}
	
	
	@Override
	public void LoadAd(Activity activity,RelativeLayout rl,View v) 
	{
		context=activity;
		layout=rl;
		mGLView=v;
		
		// The view is built only on the first load or after a failure has cleared it. It starts
		// top-centred until TopAd moves it.
		if (view == null) {
			view = new AdView(context);
			view.setAdSize(AdSize.BANNER);
			view.setAdUnitId(mKey);
			view.setAdListener(new AdListener(){
				@Override
				public void onAdClosed() {
				}
				@Override
				public void onAdFailedToLoad(int error) {
					view=null;
					admgr.onBannerAdFinish(AdmobBanner.this, false);
				}
				@Override
				public void onAdLeftApplication() {
				}
				@Override
				public void onAdOpened() {
				}
				@Override
				public void onAdLoaded() {
					admgr.onBannerAdFinish(AdmobBanner.this, true);
				}
			});
			
			
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			layout.addView(view, lp2);
		}

		if (view != null) { // Admob
			AdRequest request=new AdRequest.Builder().build();
			view.loadAd(request);
			// Kept hidden until AdMgr decides visibility in onBannerAdFinish.
			Show(false);
		}
	}
	

	private String getErrorReason(int errorCode) {
		  String errorReason = "";
		  // Codes not listed give an empty string.
		  switch(errorCode) {
		    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		      errorReason = "Internal error";
		      break;
		    case AdRequest.ERROR_CODE_INVALID_REQUEST:
		      errorReason = "Invalid request";
		      break;
		    case AdRequest.ERROR_CODE_NETWORK_ERROR:
		      errorReason = "Network Error";
		      break;
		    case AdRequest.ERROR_CODE_NO_FILL:
		      errorReason = "No fill";
		      break;
		  }
		  return errorReason;
	}
	
	public void TopAd(boolean bTop) 
	{
		if (view != null) { // Admob
			// New params replace the old ones outright. The banner is always centred horizontally
			// and pinned to either the parent's top or its bottom.
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp2.addRule(bTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			view.setLayoutParams(lp2);
			view.requestLayout();
		}
	}
	
	 public void OnStart()
	 {
		 
	 }
	 
	 public void OnStop()
	 {
	
	 }
	 
	public void OnDestroy()
	{
	
	}
}
