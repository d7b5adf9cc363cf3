// Stand-in for Google Play games' Player: the signed-in player, named after the Google account.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
	private final String mName;

	Player(String name) {
		mName = name;
	}

	public String getDisplayName() {
		return mName;
	}

	/**
	 * The account carries no picture here, so there is none.
	 */
	public Uri getHiResImageUri() {
		return null;
	}
}
