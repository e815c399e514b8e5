// Stand-in for AndEngine (no rendering): audio settings; accepted and ignored.
package org.andengine.engine.options;

public class AudioOptions {

	/**
	 * Both setters ignore their flag here; AndEngine's AudioOptions stores it.
	 */
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
