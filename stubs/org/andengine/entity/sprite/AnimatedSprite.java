// Stand-in for AndEngine (no rendering): a tiled sprite that steps through its tiles over update time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * animate() shows tile 0 and then moves to the next tile every frame duration of update time
 * (frozen, like everything else, while update is ignored). Looping goes back to tile 0 after the
 * last tile; a single run stops on the last tile once its frame time has passed and then calls
 * onAnimationFinished. Loop counts passed to the listener are -1 for endless loops, 0 otherwise.
 */
public class AnimatedSprite extends TiledSprite {

	private static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private boolean mLoop;
	private long mFrameDurationMillis;
	private float mFrameSecondsElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true, null);
	}

	public void animate(final long pFrameDurationEach, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurationEach, true, pAnimationListener);
	}

	/**
	 * This stub has no stopAnimation and no per-frame durations; AndEngine's AnimatedSprite offers
	 * both.
	 */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		this.mFrameDurationMillis = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mAnimationListener = pAnimationListener;
		this.mFrameSecondsElapsed = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.stepAnimation(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void stepAnimation(final float pSecondsElapsed) {
		final int loopCount = this.mLoop ? LOOP_CONTINUOUS : 0;
		final IAnimationListener listener = this.mAnimationListener;
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, loopCount);
			}
		}
		final float frameSeconds = this.mFrameDurationMillis / 1000f;
		final int tileCount = this.getTileCount();
		this.mFrameSecondsElapsed += pSecondsElapsed;
		while (this.mAnimationRunning && this.mFrameSecondsElapsed >= frameSeconds) {
			this.mFrameSecondsElapsed -= frameSeconds;
			final int oldIndex = this.getCurrentTileIndex();
			int newIndex = oldIndex + 1;
			if (newIndex >= tileCount) {
				if (!this.mLoop) {
					this.mAnimationRunning = false;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				newIndex = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, loopCount, loopCount);
				}
			}
			this.setCurrentTileIndex(newIndex);
			if (listener != null) {
				listener.onAnimationFrameChanged(this, oldIndex, newIndex);
			}
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
