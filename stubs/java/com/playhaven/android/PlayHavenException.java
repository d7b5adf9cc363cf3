// Stand-in for the PlayHaven Android SDK's PlayHavenException: why a content request failed.
package com.playhaven.android;

public class PlayHavenException extends Exception {
	public PlayHavenException(String message) {
		super(message);
	}
}
