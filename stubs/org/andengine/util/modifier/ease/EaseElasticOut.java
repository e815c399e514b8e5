// Stand-in for AndEngine (no rendering): elastic-out easing, overshooting then settling on 1.
package org.andengine.util.modifier.ease;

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
		final float t = pSecondsElapsed / pDuration;
		final double s = PERIOD / 4;
		// Lacks AndEngine's exact-1 shortcut at t = 1, so it ends near 1, not at it.
		return (float) (Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / PERIOD) + 1);
	}
}
