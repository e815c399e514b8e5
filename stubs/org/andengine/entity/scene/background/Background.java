// Stand-in for AndEngine (no rendering): a plain colour background; update and drawing do nothing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background implements IBackground {

	public Background() {
	}

	/** The colour is accepted for the real signature; nothing is drawn, so it is not kept. */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	public void onDraw(final GLState pGLState, final Camera pCamera) {
	}
}
