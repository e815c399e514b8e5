// Stand-in for AndEngine (no rendering): the screen orientation asked for in EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine defines more orientations; this stub declares only this one.
	 */
	PORTRAIT_FIXED
}
