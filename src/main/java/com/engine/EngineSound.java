/*
 * Loads effects into one SoundPool, caching each path's sound id in mSoundIds so that a path loads
 * only once. playEffect gives every playback its own id through mStreams. Each per-stream call
 * maps that id back to the pool's stream before acting. Pausing or resuming everything uses
 * SoundPool's autoPause and autoResume, while stop and volume changes walk mStreams.
 */
package com.engine;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.HashMap;

/**
 * The sound-effect player behind EngineActive's effect calls. A path names an asset of the game,
 * or a file when it starts with "/". A path that cannot be loaded plays nothing.
 */
public class EngineSound
{
	private Context mContext;
	SoundPool mSoundPool;
	private float mVolume = 1.0f;
	private HashMap<String, Integer> mSoundIds = new HashMap<String, Integer>();
	/**
	 * The ids playEffect hands out, each mapped to its SoundPool stream, so every call gets an id
	 * of its own even when the pool gives no stream (0) or the same one twice.
	 */
	SparseIntArray mStreams = new SparseIntArray();
	private int mLastId = 0;

	public EngineSound(Context context)
	{
		mContext = context;
		// At most eight streams play at once, on the music stream.
		mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Returns the pool's sound id for path, loading it the first time; 0 when it cannot be loaded.
	 */
	public int preloadEffect(String path)
	{
		Integer soundId = mSoundIds.get(path);
		if (soundId != null)
			return soundId;
		int id = 0;
		try
		{
			if (path.startsWith("/"))
				id = mSoundPool.load(path, 1);
			else
			{
				AssetFileDescriptor fd = mContext.getAssets().openFd(path);
				id = mSoundPool.load(fd, 1);
				fd.close();
			}
		}
		catch (Exception e)
		{
			Log.e("EngineSound", "cannot load " + path, e);
		}
		// Only a nonzero id is cached, so a failed load is tried again on the next call for that
		// path.
		if (id != 0)
			mSoundIds.put(path, id);
		return id;
	}

	public void unloadEffect(String path)
	{
		Integer soundId = mSoundIds.remove(path);
		if (soundId != null)
			mSoundPool.unload(soundId);
	}

	/**
	 * Returns 0 when path cannot be loaded; the other calls ignore ids they did not hand out.
	 */
	public int playEffect(String path, boolean isLoop)
	{
		int soundId = preloadEffect(path);
		if (soundId == 0)
			return 0;
		// A loop count of -1 repeats forever and 0 plays once; priority 1 and rate 1.0 are fixed.
		// Ids start at 1, so 0 never names a playback: the first call returns 1 and the second
		// returns 2.
		mStreams.put(++mLastId, mSoundPool.play(soundId, mVolume, mVolume, 1, isLoop ? -1 : 0, 1.0f));
		return mLastId;
	}

	public void stopEffect(int streamId)
	{
		// Deleting the entry keeps stopAllEffects and setEffectsVolume from touching a stream that
		// is already stopped.
		mSoundPool.stop(mStreams.get(streamId));
		mStreams.delete(streamId);
	}

	public void pauseEffect(int streamId)
	{
		mSoundPool.pause(mStreams.get(streamId));
	}

	public void resumeEffect(int streamId)
	{
		mSoundPool.resume(mStreams.get(streamId));
	}

	public void setEffectRate(int streamId, float rate)
	{
		mSoundPool.setRate(mStreams.get(streamId), rate);
	}

	public void pauseAllEffects()
	{
		mSoundPool.autoPause();
	}

	public void resumeAllEffects()
	{
		mSoundPool.autoResume();
	}

	public void stopAllEffects()
	{
		for (int i = 0; i < mStreams.size(); i++)
			mSoundPool.stop(mStreams.valueAt(i));
		mStreams.clear();
	}

	public float getEffectsVolume()
	{
		return mVolume;
	}

	public void setEffectsVolume(float volume)
	{
		mVolume = Math.max(0.0f, Math.min(1.0f, volume));
		for (int i = 0; i < mStreams.size(); i++)
			mSoundPool.setVolume(mStreams.valueAt(i), mVolume, mVolume);
	}

	public void end()
	{
		stopAllEffects();
		mSoundIds.clear();
		mSoundPool.release();
	}
}
