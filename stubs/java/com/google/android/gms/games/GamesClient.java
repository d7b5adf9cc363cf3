// Stand-in for Google Play games' GamesClient: keeps scores and achievements in plain records in
// place of the games service, and gives the intents of its leaderboard and achievement screens.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
	/** What the service keeps: each leaderboard's best score, unlocked ids, each achievement's steps. */
	public static final Map<String, Long> bestScores = new HashMap<String, Long>();
	public static final Set<String> unlocked = new HashSet<String>();
	public static final Map<String, Integer> steps = new HashMap<String, Integer>();

	private Player mPlayer = null;

	/**
	 * Signs in as the player of the given account.
	 */
	public void connect(String accountName) {
		mPlayer = new Player(accountName);
	}

	public void disconnect() {
		mPlayer = null;
	}

	/**
	 * Null while nobody is signed in.
	 */
	public Player getCurrentPlayer() {
		return mPlayer;
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS").setPackage("com.google.android.gms");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS").setPackage("com.google.android.gms");
	}

	/**
	 * A score only replaces a lower best.
	 */
	public void submitScore(String leaderboardId, long score) {
		Long best = bestScores.get(leaderboardId);
		// A higher score always wins here; a real leaderboard may rank lower scores first.
		if (best == null || score > best)
			bestScores.put(leaderboardId, score);
	}

	public void unlockAchievement(String achievementId) {
		unlocked.add(achievementId);
	}

	public void incrementAchievement(String achievementId, int numSteps) {
		Integer had = steps.get(achievementId);
		// Steps are uncapped here and never unlock the achievement, unlike the service at the
		// achievement's total.
		steps.put(achievementId, (had == null ? 0 : had) + numSteps);
	}
}
