// Stand-in for AndEngine (no rendering): the GL state handed to draw callbacks; does nothing.
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}

	public void pushModelViewGLMatrix() {
	}

	public void popModelViewGLMatrix() {
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
	}
}
