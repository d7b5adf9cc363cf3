/*
 * Checks Play Games sign-in and billing against the static state kept by GamesClient and
 * IabHelper, which reset clears after each test. Sign-in needs both the services package and a
 * Google account. Once signed in, scores keep the best, increments add up, and the leaderboard and
 * achievement screens start for a result. Billing needs the store package; then setup finishes,
 * the full sku_list is queried and the owned consumable is consumed.
 */
package com.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.vending.billing.util.IabHelper;
import com.google.android.gms.games.GamesClient;
import com.torralin.SoldierRun.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {
	@After
	public void reset() {
		GamesClient.bestScores.clear();
		GamesClient.unlocked.clear();
		GamesClient.steps.clear();
		IabHelper.owned.clear();
	}

	/**
	 * Registers a package as installed, so the code under test finds the services or the store.
	 */
	private static void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	private static Main start() {
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	private static Object nextForResult(Activity a) {
		return shadowOf(a).getNextStartedActivityForResult();
	}

	@Test
	public void signInScoresAndScreens() {
		install("com.google.android.gms");
		shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
				.addAccount(new Account("player@example.com", "com.google"));
		Main main = start();
		assertTrue(EngineActive.GooglePlayServicesIsEnable());
		assertFalse(EngineActive.IsLoginGoogle());
		EngineActive.LoginGoogle();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(EngineActive.IsLoginGoogle());
		assertEquals("player@example.com", main.GetCurrentUserName());
		EngineActive.SubmitScore("board", 30);
		// A lower score after 30 must leave 30 as the best.
		EngineActive.SubmitScore("board", 10);
		EngineActive.UnLockAchievement("first");
		EngineActive.IncrementAchievement("runner", 2);
		// Increments add up: 2 and 3 give 5 steps.
		EngineActive.IncrementAchievement("runner", 3);
		assertEquals(Long.valueOf(30), GamesClient.bestScores.get("board"));
		assertTrue(GamesClient.unlocked.contains("first"));
		assertEquals(Integer.valueOf(5), GamesClient.steps.get("runner"));
		EngineActive.ShowLeaderboard();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
				shadowOf(main).getNextStartedActivityForResult().intent.getAction());
		EngineActive.ShowAchievement();
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
				shadowOf(main).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void signInFailsWithoutAccountOrServices() {
		install("com.google.android.gms");
		Main main = start();
		EngineActive.LoginGoogle();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(EngineActive.IsLoginGoogle());
		// A failed sign-in gives an empty name and a null image URI rather than throwing.
		assertEquals("", main.GetCurrentUserName());
		assertNull(main.GetCurrentUserImageURI());
		EngineActive.ShowLeaderboard();
		EngineActive.SubmitScore("board", 30);
		// Signed out, the leaderboard opens nothing and the score is not recorded.
		assertNull(nextForResult(main));
		assertTrue(GamesClient.bestScores.isEmpty());

		// Removing the services package makes GooglePlayServicesIsEnable false on the next start.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.google.android.gms");
		main = start();
		assertFalse(EngineActive.GooglePlayServicesIsEnable());
		EngineActive.LoginGoogle();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(EngineActive.IsLoginGoogle());
		assertEquals("", main.GetCurrentUserName());
	}

	@Test
	public void billingConsumesOwnedConsumable() {
		install("com.android.vending");
		IabHelper.addOwnedForTest("torralin_soldierrun_coins");
		GooglePayActive main = start();
		assertTrue(main.mHelper.mSetupDone);
		assertEquals(main.sku_list, main.mHelper.mAskedSkus);
		// The query used sku_list itself, which holds 16 skus for this game.
		assertEquals(16, main.mHelper.mAskedSkus.size());
		// An empty owned set shows that the coins purchase was consumed.
		assertTrue(IabHelper.owned.isEmpty());
	}

	@Test
	public void billingSetupFailsWithoutStore() {
		IabHelper.addOwnedForTest("torralin_soldierrun_coins");
		GooglePayActive main = start();
		assertFalse(main.mHelper.mSetupDone);
		assertNull(main.mHelper.mAskedSkus);
		// Without the store, setup fails, no query runs and the purchase stays owned.
		assertEquals(1, IabHelper.owned.size());
	}
}
