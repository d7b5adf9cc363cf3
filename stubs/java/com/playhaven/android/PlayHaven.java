// Stand-in for the PlayHaven Android SDK's PlayHaven: the app's keys for its content requests.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {
	/**
	 * The stand-in's requests carry no keys, so nothing is kept.
	 */
	public static void configure(Context context, String token, String secret) {}
}
