/*
 * An animated sprite whose explode method plays its frames through animate, showing each frame for
 * the given number of milliseconds.
 */
package com.fenmeto.dc;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Explosion extends AnimatedSprite {

	public Explosion(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);

	}

	public void explode(long duration) {
		this.animate(duration);
	}
}
