/*
 * An enemy car sprite that travels along y from -100 to 1300 over enemiesSpeed seconds each time
 * start is called. isStopped turns true when that move finishes or when stop is called; collided
 * removes the move and sets isCollided instead. enemiesSpeed is static, so changing it affects the
 * next start of every enemy.
 */
package com.fenmeto.dc;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class Enemy extends Sprite {

	MoveYModifier modifier;

	static float enemiesSpeed = 3.5f;

	public Enemy(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
	}

	Boolean isStopped = false;

	short mCategoryBit;
	short mshouldCollideWithBit;

	public boolean isCollided = false;
	
	public String carColor ="";

	public Enemy(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			final short CategoryBit, final short shouldCollideWithBit, String _carColor) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		carColor = _carColor;
	
	}

	public void start() {
		isStopped = false;
		// A new modifier is built on each call, so start can run again after a finish; the
		// listener below sets isStopped when the full move ends.
		modifier = new MoveYModifier(enemiesSpeed, -100f, 1300f);
		registerEntityModifier(modifier);
		modifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				isStopped = true;

			}
		});
		modifier.setAutoUnregisterWhenFinished(true);
	}

	public void stop() {
		unregisterEntityModifier(modifier);
		isStopped = true;
	}

	void collided() {
		unregisterEntityModifier(modifier);
		isCollided = true;
	}

}
