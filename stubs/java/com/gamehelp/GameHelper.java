// Stand-in for the Google Play games sign-in helper (GameHelper) that apps copied in: it signs in
// with the device's first Google account (AccountManager, type com.google), tells its listener, and
// fails when there is no such account.
package com.gamehelp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private Activity mActivity;
	private GameHelperListener mListener = null;
	private GamesClient mGamesClient = null;
	// Set once the user asked to sign in, so later starts sign in again by themselves.
	private boolean mConnectOnStart = false;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Only the games client is offered; the extra scopes are not used.
	 */
	public void setup(GameHelperListener listener, int clientsToUse, String... additionalScopes) {
		mListener = listener;
		mGamesClient = new GamesClient();
	}

	public void onStart(Activity activity) {
		mActivity = activity;
		if (mConnectOnStart)
			connect();
	}

	public void onStop() {
		mGamesClient.disconnect();
	}

	/**
	 * There is no sign-in screen here, so no result comes back to handle.
	 */
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	public boolean isSignedIn() {
		return mGamesClient.getCurrentPlayer() != null;
	}

	public void beginUserInitiatedSignIn() {
		mConnectOnStart = true;
		connect();
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	private void connect() {
		Account[] accounts = AccountManager.get(mActivity).getAccountsByType("com.google");
		if (accounts.length == 0) {
			mListener.onSignInFailed();
			return;
		}
		// Signs in with no consent screen, where the real helper runs Google Play services'
		// connection and resolution flow.
		mGamesClient.connect(accounts[0].name);
		mListener.onSignInSucceeded();
	}
}
