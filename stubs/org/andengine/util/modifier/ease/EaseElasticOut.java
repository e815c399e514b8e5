// Stand-in for AndEngine (no rendering): elastic-out easing, overshooting then settling on 1.
package org.andengine.util.modifier.ease;

/** f(t) = 2^(-10t) * sin((t - p/4) * 2pi / p) + 1 with period p = 0.3; exactly 0 at t <= 0 and 1 at t >= 1. */
public class EaseElasticOut implements IEaseFunction {

	private static final float PERIOD = 0.3f;

	private static EaseElasticOut INSTANCE;

	private EaseElasticOut() {
	}

	public static EaseElasticOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseElasticOut();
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
		final double s = PERIOD / 4;
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / PERIOD) + 1);
	}
}
