// Stand-in for AndEngine (no rendering): a background of parallax layers moved by a parallax value.
package org.andengine.entity.scene.background;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.shape.IAreaShape;

public class ParallaxBackground extends Background {

	private final List<ParallaxEntity> mParallaxEntities = new CopyOnWriteArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public List<ParallaxEntity> getParallaxEntities() {
		return this.mParallaxEntities;
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	/** One layer: a shape moved by parallax value * factor when drawn (nothing is drawn here). */
	public static class ParallaxEntity {

		private final float mFactor;
		private final IAreaShape mAreaShape;

		public ParallaxEntity(final float pParallaxFactor, final IAreaShape pAreaShape) {
			this.mFactor = pParallaxFactor;
			this.mAreaShape = pAreaShape;
		}

		public float getParallaxFactor() {
			return this.mFactor;
		}

		public IAreaShape getAreaShape() {
			return this.mAreaShape;
		}
	}
}
