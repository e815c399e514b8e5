/*
 * A Sprite subclass that adds only a constructor, which passes position, texture and vertex buffer
 * manager straight to Sprite.
 */
package com.fenmeto.dc;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Road extends Sprite{

	public Road(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
