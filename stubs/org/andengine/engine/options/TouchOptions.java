// Stand-in for AndEngine (no rendering): touch settings; accepted and ignored.
package org.andengine.engine.options;

public class TouchOptions {

	/**
	 * The flag is ignored here; AndEngine's TouchOptions stores it.
	 */
	public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
		return this;
	}
}
