/*
 * Uses a PlayHaven placement as a full-screen ad. The constructor configures the library and
 * listens for the placement's events. Load results go to AdMgr, and a dismissal clears the show
 * request and preloads again. Show opens a windowed view only when content is loaded, hides the
 * banner and counts the showing.
 */
package com.engine;

import android.app.Activity;
import android.os.Bundle;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.PlayHavenView;
import com.playhaven.android.view.Windowed;

public class Playheaven implements FullAdObj
{
	AdMgr admgr=null;
	Activity context;
	
	protected Placement placement;
	
	public Playheaven(String token,String secret,String placementTag,AdMgr mgr,Activity activity)
	{
		admgr=mgr;
		context=activity;
		PlayHaven.configure(context, token, secret);
		
		placement = new Placement(placementTag);
		placement.setListener(new PlacementListener() {

			public void contentLoaded(Placement p) {
				admgr.onFullAdFinish(Playheaven.this,true,false);
			}

			public void contentFailed(Placement p, PlayHavenException e) {
				admgr.onFullAdFinish(Playheaven.this,false,false);
			}

			public void contentDismissed(Placement p, PlayHavenView.DismissType type, Bundle data) {
				// The request is cleared so the reload does not display again at once, and the
				// content is loaded again for the next show.
				admgr.showFullAd=false;
				placement.preload(context);
			}
		});
	}

	public void LoadAd()
	{
		placement.preload(context);
	}

	public void OnStart() {}
	public void OnStop() {}
	public void OnDestroy() {}

	@Override
	public void Show(boolean show) {
		// A show request that comes before the content is loaded is dropped; nothing waits for
		// loading to finish.
		if(show&&placement.isLoaded())
		{
			new Windowed(context, placement).show();
			// The banner is hidden while the content is on screen.
			admgr.hideAd();
			admgr.fullAdShowTimes++;
		}
	}
}
