// Stand-in for AndEngine (no rendering): back-in easing, pulling back slightly before moving to 1.
package org.andengine.util.modifier.ease;

/** f(t) = t^2 * ((s + 1) * t - s) with s = 1.70158; exactly 0 at t <= 0 and 1 at t >= 1. */
public class EaseBackIn implements IEaseFunction {

	private static final float OVERSHOOT = 1.70158f;

	private static EaseBackIn INSTANCE;

	private EaseBackIn() {
	}

	public static EaseBackIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBackIn();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		if (pDuration <= 0) {
			return 1;
		}
		final float t = pSecondsElapsed / pDuration;
		if (t <= 0) {
			return 0;
		}
		if (t >= 1) {
			return 1;
		}
		return t * t * ((OVERSHOOT + 1) * t - OVERSHOOT);
	}
}
