// Stand-in for AndEngine (no rendering): background music with no audio device; play/pause/stop only log and keep state.
package org.andengine.audio.music;

import android.util.Log;

/** Each of play, pause and stop logs one line (tag "AndEngine") and sets isPlaying(). */
public class Music {

	private static final String TAG = "AndEngine";

	private final String mAssetPath;
	private boolean mPlaying;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		this.mPlaying = true;
		Log.d(TAG, "Music play " + this.mAssetPath);
	}

	public void pause() {
		this.mPlaying = false;
		Log.d(TAG, "Music pause " + this.mAssetPath);
	}

	public void stop() {
		this.mPlaying = false;
		Log.d(TAG, "Music stop " + this.mAssetPath);
	}

	/** True after play() until pause() or stop(): there is no audio, so it never ends by itself. */
	public boolean isPlaying() {
		return this.mPlaying;
	}

	/**
	 * Ignored: with no audio the stub never ends, so looping changes nothing.
	 */
	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
	}
}
