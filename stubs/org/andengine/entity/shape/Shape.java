// Stand-in for AndEngine (no rendering): an entity with a size, scaled about its centre; drawing does nothing.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

/** Width and height are 0 unless a subclass sets them (Sprite does, from its texture region). */
public abstract class Shape extends Entity {

	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	@Override
	public float getScaleCenterX() {
		return this.mWidth / 2;
	}

	@Override
	public float getScaleCenterY() {
		return this.mHeight / 2;
	}

	/** Never called here (nothing is drawn); exists so subclasses can override it. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	public void onDraw(final GLState pGLState, final Camera pCamera) {
	}

	/**
	 * Whether the two shapes' rectangles, in scene coordinates (through parents and scales),
	 * overlap with a positive area. False for null and for anything that is not a Shape.
	 */
	public boolean collidesWith(final IEntity pOther) {
		// Axis-aligned rectangles only, since this stub has no rotation; AndEngine tests the
		// rotated rectangles.
		if (!(pOther instanceof Shape)) {
			return false;
		}
		final float[] a = this.getSceneBounds();
		final float[] b = ((Shape) pOther).getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** {minX, minY, maxX, maxY} of this shape's rectangle in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] p1 = this.convertLocalToSceneCoordinates(0, 0);
		final float[] p2 = this.convertLocalToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] { Math.min(p1[0], p2[0]), Math.min(p1[1], p2[1]), Math.max(p1[0], p2[0]), Math.max(p1[1], p2[1]) };
	}
}
