/*
 * Opens a market search for the publisher named by PUBLISHER. It closes itself right away, whether
 * or not any store app could take the intent.
 */
package com.engine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opened by ShowMoreGames: sends the player to the store's list of the maker's games, then closes.
 */
public class EngineMoreGames extends Activity 
{
	static final String PUBLISHER = "Torralin";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
}
