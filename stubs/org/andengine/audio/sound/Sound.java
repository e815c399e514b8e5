// Stand-in for AndEngine (no rendering): a sound effect with no audio device; play/pause/stop only log and keep state.
package org.andengine.audio.sound;

import android.util.Log;

/** Each of play, pause and stop logs one line (tag "AndEngine") and sets isPlaying(). */
public class Sound {

	private static final String TAG = "AndEngine";

	private final String mAssetPath;
	private boolean mPlaying;
	private float mVolume = 1;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		this.mPlaying = true;
		Log.d(TAG, "Sound play " + this.mAssetPath);
	}

	public void pause() {
		this.mPlaying = false;
		Log.d(TAG, "Sound pause " + this.mAssetPath);
	}

	public void stop() {
		this.mPlaying = false;
		Log.d(TAG, "Sound stop " + this.mAssetPath);
	}

	/** True after play() until pause() or stop(): there is no audio, so it never ends by itself. */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
