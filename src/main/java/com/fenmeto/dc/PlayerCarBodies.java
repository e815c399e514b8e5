/*
 * A Car built through the four-argument Car constructor with position, texture and buffer manager;
 * the two int arguments are not passed on.
 */
package com.fenmeto.dc;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PlayerCarBodies extends Car{

	public PlayerCarBodies(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, final int CategoryBit, final int shouldCollideWithBit) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}


}
