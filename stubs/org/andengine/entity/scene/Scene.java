// Stand-in for AndEngine (no rendering): the root entity, with a background, touch areas and touch listeners.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private IBackground mBackground;
	private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final IBackground pBackground) {
		this.mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		this.mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** The background, then modifiers, update handlers and children (unless update is ignored). */
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final IBackground background = this.mBackground;
		if (background != null) {
			background.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Touch areas are tried in registration order; each one that contains the point goes to the
	 * area listener with area-local coordinates, and the first that returns true takes the event.
	 * If none does, the scene listener gets it. Returns whether someone took it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final IOnAreaTouchListener areaListener = this.mOnAreaTouchListener;
		// Without an area listener this stub skips all touch areas; AndEngine then calls each
		// area's own onAreaTouched.
		if (areaListener != null) {
			final float x = pSceneTouchEvent.getX();
			final float y = pSceneTouchEvent.getY();
			for (final ITouchArea area : this.mTouchAreas) {
				if (area.contains(x, y)) {
					final float[] local = area.convertSceneToLocalCoordinates(x, y);
					if (areaListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
						return true;
					}
				}
			}
		}
		final IOnSceneTouchListener sceneListener = this.mOnSceneTouchListener;
		return sceneListener != null && sceneListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
