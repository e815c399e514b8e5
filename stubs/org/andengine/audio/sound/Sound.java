// Stand-in for AndEngine (no rendering): a sound effect with no audio device; play only logs one line (tag "AndEngine").
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

	private final String mAssetPath;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public void play() {
		Log.d("AndEngine", "Sound play " + this.mAssetPath);
	}

	public void setVolume(final float pVolume) {
	}
}
