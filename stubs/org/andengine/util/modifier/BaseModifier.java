// Stand-in for AndEngine (no rendering): start, listeners, finished state and auto-unregister flag shared by modifiers.
package org.andengine.util.modifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {

	protected boolean mFinished;
	private boolean mStarted;
	/**
	 * Starts false here; AndEngine's default is true, so finished modifiers there are removed
	 * unless told otherwise.
	 */
	private boolean mAutoUnregisterWhenFinished;
	private final List<IModifierListener<T>> mModifierListeners = new CopyOnWriteArrayList<IModifierListener<T>>();

	/** Returns 0 once finished; calls onModifierStarted on the first update, then onManagedUpdate. */
	@Override
	public final float onUpdate(final float pSecondsElapsed, final T pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onModifierStarted(pItem);
		}
		return this.onManagedUpdate(pSecondsElapsed, pItem);
	}

	/** Advances a started modifier that is not finished; returns the seconds it used. */
	protected abstract float onManagedUpdate(float pSecondsElapsed, T pItem);

	/** Makes the modifier start again on its next update. */
	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		return this.mAutoUnregisterWhenFinished;
	}

	@Override
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
		this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	@Override
	public void addModifierListener(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	/** Called once when the modifier starts (again after reset); tells the listeners. */
	private void onModifierStarted(final T pItem) {
		for (final IModifierListener<T> listener : this.mModifierListeners) {
			listener.onModifierStarted(this, pItem);
		}
	}

	/** Called once when the modifier finishes; tells the listeners. */
	protected void onModifierFinished(final T pItem) {
		for (final IModifierListener<T> listener : this.mModifierListeners) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
