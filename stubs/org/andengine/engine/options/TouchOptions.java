// Stand-in for AndEngine (no rendering): touch settings; only stored.
package org.andengine.engine.options;

public class TouchOptions {

	private boolean mNeedsMultiTouch;

	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
		this.mNeedsMultiTouch = pNeedsMultiTouch;
		return this;
	}

	public boolean needsMultiTouch() {
		return this.mNeedsMultiTouch;
	}
}
