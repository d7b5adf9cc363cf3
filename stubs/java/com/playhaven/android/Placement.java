// Stand-in for the PlayHaven Android SDK's Placement: the content request for one placement tag;
// a preload fails offline (see AdServer).
package com.playhaven.android;

import android.content.Context;

import com.standin.AdServer;

public class Placement {
	private final String placementTag;
	private PlacementListener listener;
	private boolean loaded;

	public Placement(String placementTag) {
		this.placementTag = placementTag;
	}

	public void setListener(PlacementListener l) {
		listener = l;
	}

	public PlacementListener getListener() {
		return listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void preload(Context context) {
		loaded = false;
		AdServer.request(context, "PlayHaven " + placementTag, online -> {
			loaded = online;
			if (online)
				listener.contentLoaded(this);
			else
				listener.contentFailed(this, new PlayHavenException("No network connection"));
		});
	}
}
