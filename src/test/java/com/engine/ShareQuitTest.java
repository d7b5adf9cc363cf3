/*
 * Robolectric tests of the engine's static calls that leave or cover the game: sharing through the
 * chooser or straight to an installed app, the more-games page and its hand-off to the store, the
 * quit dialog's buttons, and the message box, toast, spinner, link and device queries. Results are
 * read only after idling the main looper, so that work the calls posted there has run.
 */
package com.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torralin.SoldierRun.Main;
import com.torralin.notification.R;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareQuitTest {
	/**
	 * The store link that every default share text ends with.
	 */
	static final String LINK = "https://play.google.com/store/apps/details?id=com.torralin.SoldierRun";

	/**
	 * JUnit builds a new instance for each test, so each test gets a freshly started Main.
	 */
	Main main = Robolectric.buildActivity(Main.class).setup().get();

	/**
	 * Runs the work waiting on the main looper, then takes the oldest intent Main started, or null
	 * if none is left. Each call consumes one intent.
	 */
	Intent next() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	/**
	 * Fails unless that intent is a chooser, and returns the intent the chooser offers.
	 */
	Intent shared() {
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void sharesScoreAndCoverThroughChooser() {
		EngineActive.ShowShareFromScore("1200");
		Intent send = shared();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("I'm playing Soldier Run, I got new score :1200 , " + LINK, send.getStringExtra(Intent.EXTRA_TEXT));
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The image must have been written to a real, non-empty file for the stream URI to point
		// at.
		assertTrue(new File(image.getPath()).length() > 0);
		EngineActive.ShowShareFromCover();
		assertEquals("I'm playing Soldier Run, " + LINK, shared().getStringExtra(Intent.EXTRA_TEXT));
		assertNull(ShareFileUtil.getShareFileFromAsset(main, "missing.jpg"));
	}

	@Test
	public void sharesStraightToMatchingTool() throws Exception {
		assertFalse(EngineActive.hasShareTool("tencent"));
		ComponentName tool = new ComponentName("com.tencent.mm", "com.tencent.mm.Share");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(tool);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("image/*");
		// Registers com.tencent.mm as able to send images. After this, tencent matches it and
		// twitter still matches nothing.
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(tool, filter);
		assertTrue(EngineActive.hasShareTool("tencent"));
		assertFalse(EngineActive.hasShareTool("twitter"));
		Locale locale = Locale.getDefault();
		// Under a Chinese default locale the share text is Chinese. The finally block restores the
		// locale so other tests are unaffected.
		Locale.setDefault(Locale.CHINA);
		try {
			EngineActive.ShareAppFixToolUrl("tencent", "http://example.com/g");
			Intent send = next();
			// An installed tool gets the intent directly, with no chooser, and the given URL
			// replaces the store link.
			assertEquals(tool, send.getComponent());
			assertEquals("一起来玩 Soldier Run, http://example.com/g", send.getStringExtra(Intent.EXTRA_TEXT));
		} finally {
			Locale.setDefault(locale);
		}
		// No twitter app is installed, so this falls back to the chooser and the default text.
		EngineActive.ShareAppFixTool("twitter");
		assertEquals("I'm playing Soldier Run, " + LINK, shared().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreGamesEndsAtStore() {
		EngineActive.ShowMoreGames();
		Intent more = next();
		assertEquals(EngineMoreGames.class.getName(), more.getComponent().getClassName());
		// Robolectric only records started activities, so EngineMoreGames is built by hand from
		// that intent. It must then open the store search and finish.
		Activity games = Robolectric.buildActivity(EngineMoreGames.class, more).setup().get();
		Intent store = shadowOf(games).getNextStartedActivity();
		assertEquals("market://search?q=pub:Torralin", store.getDataString());
		assertTrue(games.isFinishing());
	}

	@Test
	public void quitDialogCancelsMoreAndQuits() {
		EngineActive.ShowQuitAd();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// dialog is looked up only once, so the clicks after each later ShowQuitAd go to this
		// dialog's buttons.
		dialog.findViewById(R.id.quit_cancel_btn).performClick();
		assertFalse(dialog.isShowing());
		EngineActive.ShowQuitAd();
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.quit_more_btn).performClick();
		assertEquals(EngineMoreGames.class.getName(), next().getComponent().getClassName());
		EngineActive.ShowQuitAd();
		shadowOf(Looper.getMainLooper()).idle();
		// ShadowProcess records the kill instead of ending the test run.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		dialog.findViewById(R.id.quit_yes_btn).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void dialogsAndDeviceFacts() {
		EngineActive.showMessageBox("Title", "Message");
		EngineActive.ShowTips("Tip");
		EngineActive.ShowLoading();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("Tip", ShadowToast.getTextOfLatestToast());
		ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		View spinner = null;
		// spinner stays null unless the root layout has a ProgressBar child, and the check below
		// then throws.
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof ProgressBar) spinner = layout.getChildAt(i);
		assertEquals(View.VISIBLE, spinner.getVisibility());
		EngineActive.HideLoading();
		EngineActive.ShowLink("http://example.com/");
		assertEquals("http://example.com/", next().getDataString());
		// This is checked only after next() has idled the looper, so a posted hide has run.
		assertEquals(View.GONE, spinner.getVisibility());
		EngineActive.ShowPayStore();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Is not opening...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("com.torralin.SoldierRun", EngineActive.getAppPackageName());
		assertEquals(Locale.getDefault().getLanguage(), EngineActive.getCurrentLanguage());
		// No phone radio: ANDROID_ID stands in.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", EngineActive.GetDeviceID());
		shadowOf(main.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		// Once the telephony device id is set, it wins over ANDROID_ID.
		assertEquals("356938035643809", EngineActive.GetDeviceID());
		assertEquals("googleplay", EngineActive.GetPublishPlatform());
		assertTrue(EngineActive.GetDeviceMemory() > 0);
	}
}
