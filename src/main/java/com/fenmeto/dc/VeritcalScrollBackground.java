/*
 * An AutoParallaxBackground subclass whose onDraw only calls the parent, so it draws and scrolls
 * exactly as its parent does.
 */
package com.fenmeto.dc;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.opengl.util.GLState;

public class VeritcalScrollBackground extends AutoParallaxBackground {

	public VeritcalScrollBackground(float pRed, float pGreen, float pBlue,
			float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue, pParallaxChangePerSecond);
		
	
	}
	
	@Override
	public void onDraw(GLState pGLState, Camera pCamera) 
	{
	    super.onDraw(pGLState, pCamera);
	}

		
}
