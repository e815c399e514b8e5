// Stand-in for AndEngine (no rendering): a background of parallax layers; nothing is drawn, so layers are not kept.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.opengl.util.GLState;

public class ParallaxBackground extends Background {

	/** How far the layers have scrolled. */
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
	}

	public static class ParallaxEntity {

		public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
		}

		/** Never called here (nothing is drawn); exists so subclasses can override it. */
		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
		}
	}
}
