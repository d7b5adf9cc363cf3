// Shared by the ad SDK stand-ins (Google Mobile Ads, Chartboost, InMobi, PlayHaven): stands in for
// their ad servers. A request succeeds when the device has a connected network.
package com.standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class AdServer {
	/**
	 * Checks the network now and answers later on the main thread, true when connected.
	 */
	public static void request(Context context, String what, Consumer<Boolean> answer) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean online = info != null && info.isConnected();
		// Unlike real ad servers, this fetches no ad content; what only labels this log line.
		Log.i("AdServer", what + (online ? " loaded" : " failed: no network"));
		new Handler(Looper.getMainLooper()).post(() -> answer.accept(online));
	}
}
