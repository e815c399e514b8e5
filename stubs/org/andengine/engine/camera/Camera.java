// Stand-in for AndEngine (no rendering): the camera rectangle; only its size is used.
package org.andengine.engine.camera;

public class Camera {

	private final float mWidth;
	private final float mHeight;

	/** pX and pY are accepted for the real signature and not used. */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
