/*
 * Drives the ad flow through EngineActive's static calls on a Robolectric Main, then checks the
 * views and counters that AdMgr exposes. Online, the AdMob banner and PlayHaven become the chosen
 * providers and answer show, hide, top and bottom. Offline, every provider is tried in a fixed
 * order, each logs a failure, and none is chosen. When only the first banner request fails, the
 * InMobi banner takes over.
 */
package com.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.torralin.SoldierRun.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private static ConnectivityManager cm() {
		return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
	}

	/**
	 * Runs what the static calls queued on the main thread, so visibility and layout are settled
	 * before the asserts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the value of a RelativeLayout rule: TRUE when it is set and 0 when it is absent.
	 */
	private static int rule(View v, int verb) {
		return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRule(verb);
	}

	@Test
	public void onlineAdMobBannerAndPlayHavenShow() {
		Main m = Robolectric.buildActivity(Main.class).setup().get();
		// The start screen must be recorded as a view under both tracker ids.
		for (String id : new String[] {"UA-XXXXXXXX-X", "YOUR_ANALYTICS_TRACKING_ID"})
			assertTrue(GoogleAnalytics.getInstance(m).getTracker(id).views.contains("com.torralin.SoldierRun.HomeScreen"));
		assertTrue(m.admgr.validBannerAd instanceof AdmobBanner);
		View banner = ((AdmobBanner) m.admgr.validBannerAd).view;
		assertEquals(View.GONE, banner.getVisibility());
		EngineActive.ShowAd();
		EngineActive.TopAd();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
		EngineActive.BottomAd();
		idle();
		// 0 here shows that TopAd's rule was replaced rather than added to.
		assertEquals(0, rule(banner, RelativeLayout.ALIGN_PARENT_TOP));
		assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
		EngineActive.HideAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());

		assertTrue(m.admgr.validFullAd instanceof Playheaven);
		EngineActive.ShowAd();
		EngineActive.ShowFullSceneAd();
		idle();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		assertEquals(1, EngineActive.FullSceneAdShowTimes());
		// Showing the full-screen ad hid the banner, even though ShowAd had been called.
		assertEquals(View.GONE, banner.getVisibility());
		// dismissed: loaded again, shown only on the next request
		shown.dismiss();
		idle();
		EngineActive.HideFullSceneAd();
		idle();
		// The same dialog is still the latest, so the dismissal did not display the reloaded
		// content.
		assertSame(shown, ShadowDialog.getLatestDialog());
		assertEquals(1, EngineActive.FullSceneAdShowTimes());
		EngineActive.ShowFullSceneAd();
		idle();
		assertEquals(2, EngineActive.FullSceneAdShowTimes());
	}

	@Test
	public void offlineEveryProviderIsTriedInOrderAndNoneShows() {
		NetworkInfo online = cm().getActiveNetworkInfo();
		// With no active network, every request fails; the saved info is put back afterwards.
		shadowOf(cm()).setActiveNetworkInfo(null);
		Main m = Robolectric.buildActivity(Main.class).setup().get();
		EngineActive.ShowAd();
		EngineActive.ShowFullSceneAd();
		idle();
		shadowOf(cm()).setActiveNetworkInfo(online);
		String[] tried = {"AdMob banner", "PlayHaven", "InMobi banner", "AdMob interstitial", "Chartboost"};
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdServer");
		assertEquals(tried.length, logs.size());
		for (int i = 0; i < tried.length; i++)
			assertTrue(logs.get(i).msg, logs.get(i).msg.startsWith(tried[i]) && logs.get(i).msg.endsWith("failed: no network"));
		assertNull(m.admgr.validBannerAd);
		assertNull(m.admgr.validFullAd);
		// Index 1 of lBannerAd is the InMobi banner, which was added to the layout but stayed
		// hidden.
		assertEquals(View.GONE, ((InmobiBanner) m.admgr.lBannerAd.get(1)).view.getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, EngineActive.FullSceneAdShowTimes());
	}

	@Test
	public void inMobiBannerTakesOverWhenAdMobBannerFails() {
		NetworkInfo online = cm().getActiveNetworkInfo();
		shadowOf(cm()).setActiveNetworkInfo(null);
		ActivityController<Main> c = Robolectric.buildActivity(Main.class).create();
		// the network is back after AdMob's request went out
		shadowOf(cm()).setActiveNetworkInfo(online);
		Main m = c.start().resume().visible().get();
		// InMobi, at index 1, is now the valid banner, so ShowAd must make its view visible.
		assertSame(m.admgr.lBannerAd.get(1), m.admgr.validBannerAd);
		EngineActive.ShowAd();
		idle();
		assertEquals(View.VISIBLE, ((InmobiBanner) m.admgr.validBannerAd).view.getVisibility());
	}
}
