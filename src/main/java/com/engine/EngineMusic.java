/*
 * Wraps one MediaPlayer at a time, keyed by mPath: asking for the current path again reuses it,
 * and a new path releases the old player first. Play opens the path, then rewinds and starts it.
 * Pause and resume track mPaused, so resume only restarts music this class paused. mVolume
 * outlives player changes and is applied to each new player after prepare.
 */
package com.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The background music player behind EngineActive's music calls. A path names an asset of the
 * game, or a file when it starts with "/". A path that cannot be opened plays nothing.
 */
public class EngineMusic
{
	private Context mContext;
	private MediaPlayer mPlayer;
	private String mPath;
	private boolean mPaused;
	private float mVolume = 1.0f;

	public EngineMusic(Context context)
	{
		mContext = context;
	}

	/**
	 * Opens the music for path unless it is already the current one, replacing the current music.
	 */
	public void preloadBackgroundMusic(String path)
	{
		// With the same path nothing is reopened, so playing the current track again just rewinds
		// it.
		if (path.equals(mPath))
			return;
		end();
		mPath = path;
		mPlayer = new MediaPlayer();
		try
		{
			if (path.startsWith("/"))
				mPlayer.setDataSource(path);
			else
			{
				AssetFileDescriptor fd = mContext.getAssets().openFd(path);
				mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
			}
			// prepare is synchronous, so the player is ready for setVolume and start once it
			// returns.
			mPlayer.prepare();
			mPlayer.setVolume(mVolume, mVolume);
		}
		catch (Exception e)
		{
			Log.e("EngineMusic", "cannot play " + path, e);
			mPlayer.release();
			mPlayer = null;
		}
	}

	public void playBackgroundMusic(String path, boolean isLoop)
	{
		preloadBackgroundMusic(path);
		if (mPlayer != null)
		{
			mPlayer.setLooping(isLoop);
			rewindBackgroundMusic();
		}
	}

	/**
	 * Stops and goes back to the start, so a later resume does not play on.
	 */
	public void stopBackgroundMusic()
	{
		if (mPlayer != null)
		{
			if (mPlayer.isPlaying())
				mPlayer.pause();
			mPlayer.seekTo(0);
			mPaused = false;
		}
	}

	public void pauseBackgroundMusic()
	{
		if (mPlayer != null && mPlayer.isPlaying())
		{
			mPlayer.pause();
			mPaused = true;
		}
	}

	public void resumeBackgroundMusic()
	{
		if (mPlayer != null && mPaused)
		{
			mPlayer.start();
			mPaused = false;
		}
	}

	/**
	 * Plays the current music again from its start.
	 */
	public void rewindBackgroundMusic()
	{
		if (mPlayer != null)
		{
			mPlayer.seekTo(0);
			mPlayer.start();
			mPaused = false;
		}
	}

	public boolean isBackgroundMusicPlaying()
	{
		return mPlayer != null && mPlayer.isPlaying();
	}

	public float getBackgroundVolume()
	{
		return mVolume;
	}

	public void setBackgroundVolume(float volume)
	{
		// Clamped to the range 0 to 1: 2 becomes 1 and -0.5 becomes 0.
		mVolume = Math.max(0.0f, Math.min(1.0f, volume));
		if (mPlayer != null)
			mPlayer.setVolume(mVolume, mVolume);
	}

	public void end()
	{
		if (mPlayer != null)
			mPlayer.release();
		// Clearing mPath lets the next preload of the same path open it again.
		mPlayer = null;
		mPath = null;
		mPaused = false;
	}
}
