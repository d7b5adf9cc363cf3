/*
 * Robolectric tests that start the game activity as Android would and check what startup wires up:
 * the static engine reference, the ad lists, the view tree and the billing helper. A second test
 * runs a recording subclass through its lifecycle to see its calls reach the engine, the analytics
 * tracker and background music.
 */
package com.engine;

import static org.junit.Assert.*;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.engine.EngineGLView2Test.RecordingMain;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.torralin.SoldierRun.Main;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** The README's start command runs this: Main started as Android starts it. */
	@Test
	public void start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertSame(main, EngineActive.engineActive);
		assertEquals("com.torralin.SoldierRun", EngineActive.getAppPackageName());
		// Startup must register exactly two banner ad sources and three full-screen ad sources.
		assertEquals(2, main.admgr.lBannerAd.size());
		assertEquals(3, main.admgr.lFullAd.size());
		ViewGroup layout = ((EngineActive) main).layout;
		assertSame(layout, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
		// mGLView is read by reflection, and it must sit inside the same root layout.
		assertSame(layout, ((View) ReflectionHelpers.getField(main, "mGLView")).getParent());
		assertNotNull(main.admgr.validFullAd);
		assertNotNull(((GooglePayActive) main).mHelper);
	}

	@Test
	public void lifecycleReachesEngineAnalyticsAndAudio() {
		// Gives every media source a 60-second length and no preparation delay, so Robolectric's
		// player can prepare the music played below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// calls is static, so entries left by earlier activities are cleared first.
		RecordingMain.calls.clear();
		ActivityController<RecordingMain> game = Robolectric.buildActivity(RecordingMain.class).setup();
		String storage = "storage " + Environment.getExternalStorageDirectory().getAbsolutePath();
		assertEquals(List.of(storage, "create"), RecordingMain.calls.subList(0, 2));
		Tracker tracker = GoogleAnalytics.getInstance(game.get()).getTracker("UA-XXXXXXXX-X");
		int views = tracker.views.size();
		// One full background and foreground cycle must send exactly one more screen view.
		game.pause().stop().start().resume();
		assertEquals(views + 1, tracker.views.size());
		EngineActive.playBackgroundMusic("share.jpg", true);
		game.pause().stop().destroy();
		assertTrue(RecordingMain.calls.contains("destroy"));
		assertFalse(EngineActive.isBackgroundMusicPlaying());
	}
}
