// Stand-in for AndEngine (no rendering): maps elapsed time to a progress fraction (0 at start, 1 at end).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
