// Stand-in for AndEngine (no rendering): a parallax background whose value moves by a set amount per second.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	private float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public float getParallaxChangePerSecond() {
		return this.mParallaxChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	/** Adds change-per-second * seconds to the parallax value. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
