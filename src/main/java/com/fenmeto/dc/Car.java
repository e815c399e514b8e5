/*
 * A sprite that can jump a limited number of times. jumpSprite spends a jump, turns collision off
 * and registers a repeating timer that scales the car from 0.5 up to about 1.3 and back down in
 * steps of 0.03. When the zoom value falls to 0.4 or below, the timer unregisters itself, resets
 * the scale to 0.5 and turns collision back on, which lets the next jump start. gotJump adds
 * jumps, and updateJumpSpeed shortens the timer interval.
 */
package com.fenmeto.dc;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Car extends Sprite {

	/**
	 * Seconds between timer ticks; each updateJumpSpeed call lowers it by 0.005 while it is above
	 * 0.02.
	 */
	public float carJumpSpeed = 0.03f;

	TimerHandler jump;

	int availableJumps = 3;

	Boolean shouldChangeLane = true;

	Boolean shouldCollide = true;

	Boolean infected = false;

	public Car(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {

		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
	}

	public Car(final float pX, final float pY,
			final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager vertexBufferObjectManager,
			final short CategoryBit, final short shouldCollideWithBit) {

		super(pX, pY, pTextureRegion, vertexBufferObjectManager);

		// Only the six-argument constructor creates this handler; calling jumpSprite or
		// updateJumpSpeed on a car built with the four-argument one fails on a null handler.
		jump = new TimerHandler(carJumpSpeed, true, new ITimerCallback() {
			boolean isDown = false;
			float zoom = 0.5f;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				Log.d("zoom", zoom + "");

				Car.this.setScale(zoom);

				if (zoom >= 1.3) {
					isDown = true;
				}

				if (isDown == false) {
					zoom = zoom + 0.03f;
				} else {
					zoom = zoom - 0.03f;
				}

				if (zoom <= 0.4) {
					Car.this.unregisterUpdateHandler(pTimerHandler);
					Car.this.setScale(0.5f);
					Car.this.shouldCollide = true;
					zoom = 0.5f;
					isDown = false;
				}

			}
		});

	}

	public void jumpSprite() {

		// shouldCollide stays false for the whole jump, so a call during a jump does nothing and
		// the handler is never registered twice.
		if (shouldCollide == true && availableJumps > 0) {
			availableJumps--;
			shouldCollide = false;
			if (Main_Menu_Activity.isSoundOn)
				MainActivity.jumpSound.play();
			Car.this.registerUpdateHandler(jump);

		}

	}

	public int getAvailableJumps() {
		return availableJumps;
	}

	public void gotJump() 
	{
		availableJumps++;
	}

	public void updateJumpSpeed() {
		if (carJumpSpeed > 0.02f) {
			carJumpSpeed = carJumpSpeed - 0.005f;
			jump.setTimerSeconds(carJumpSpeed);
		}
	}

}
