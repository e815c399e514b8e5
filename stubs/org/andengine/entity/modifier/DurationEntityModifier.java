// Stand-in for AndEngine (no rendering): an entity modifier running over a fixed duration through an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * On its first update it calls onModifierStarted; each update sets the values for the eased
 * progress (linear without an ease function); when the duration is reached it sets the exact
 * target values (progress 1) and calls onModifierFinished once.
 */
public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mEaseFunction = pEaseFunction;
	}

	/** Sets the item's values for the given progress (1 means exactly the target values). */
	protected abstract void onSetValues(IEntity pItem, float pPercentage);

	protected static float valueAt(final float pFrom, final float pTo, final float pPercentage) {
		return (pPercentage == 1) ? pTo : pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		if (this.mSecondsElapsed >= this.mDuration) {
			this.onSetValues(pItem, 1);
			this.mFinished = true;
			this.onModifierFinished(pItem);
		} else {
			final float percentage = (this.mEaseFunction == null) ? this.mSecondsElapsed / this.mDuration
					: this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
			this.onSetValues(pItem, percentage);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
