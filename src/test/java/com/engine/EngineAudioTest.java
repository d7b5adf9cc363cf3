/*
 * Exercises the audio calls that EngineActive hands to EngineMusic and EngineSound. The music test
 * walks through play, pause, resume, stop, volume clamping and a missing asset. The effect test
 * plays two temp files and checks that they get distinct nonzero ids and the right loop flag. It
 * then stops one and then all, and expects 0 for a missing file. Both tests finish with
 * EngineActive.end to release the players.
 */
package com.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.torralin.SoldierRun.Main;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EngineAudioTest {
	@Test
	public void musicAssetPlaysPausesResumes() {
		// Robolectric's MediaPlayer plays only sources it is told about; share.jpg stands in for music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Robolectric.buildActivity(Main.class).setup();
		EngineActive.playBackgroundMusic("share.jpg", true);
		assertTrue(EngineActive.isBackgroundMusicPlaying());
		EngineActive.pauseBackgroundMusic();
		assertFalse(EngineActive.isBackgroundMusicPlaying());
		EngineActive.resumeBackgroundMusic();
		assertTrue(EngineActive.isBackgroundMusicPlaying());
		EngineActive.stopBackgroundMusic();
		EngineActive.resumeBackgroundMusic();
		// After stop, resume finds mPaused false and leaves the music stopped.
		assertFalse(EngineActive.isBackgroundMusicPlaying());
		EngineActive.setBackgroundMusicVolume(2f);
		// 2 is clamped to 1.
		assertEquals(1f, EngineActive.getBackgroundMusicVolume(), 0f);
		EngineActive.playBackgroundMusic("missing.mp3", false);
		assertFalse(EngineActive.isBackgroundMusicPlaying());
		EngineActive.end();
	}

	@Test
	public void effectsActOneByOneAndAllTogether() throws Exception {
		Robolectric.buildActivity(Main.class).setup();
		EngineSound sound = ReflectionHelpers.getStaticField(EngineActive.class, "soundPlayer");
		// The temp paths start with "/", so EngineSound loads them as files rather than as assets.
		String a = File.createTempFile("fxa", ".ogg").getPath(), b = File.createTempFile("fxb", ".ogg").getPath();
		int s1 = EngineActive.playEffect(a, false), s2 = EngineActive.playEffect(b, true);
		assertTrue(s1 != 0 && s2 != 0 && s1 != s2);
		// -1 is the loop count that playEffect passes for a looping effect.
		assertEquals(-1, shadowOf(sound.mSoundPool).getPathPlaybacks(b).get(0).loop);
		EngineActive.pauseEffect(s1);
		EngineActive.resumeEffect(s1);
		EngineActive.setEffectRate(s2, 1.5f);
		EngineActive.pauseAllEffects();
		EngineActive.resumeAllEffects();
		EngineActive.stopEffect(s1);
		// stopEffect removed only the entry for s1 from mStreams.
		assertTrue(sound.mStreams.indexOfKey(s1) < 0 && sound.mStreams.indexOfKey(s2) >= 0);
		EngineActive.stopAllEffects();
		assertEquals(0, sound.mStreams.size());
		int missing = EngineActive.playEffect("missing.ogg", false);
		assertEquals(0, missing);
		// Stopping id 0, which was never handed out, must not throw.
		EngineActive.stopEffect(missing);
		EngineActive.end();
	}
}
