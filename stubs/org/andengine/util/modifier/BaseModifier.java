// Stand-in for AndEngine (no rendering): listeners, finished state and auto-unregister flag shared by modifiers.
package org.andengine.util.modifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {

	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished;
	private final List<IModifierListener<T>> mModifierListeners = new CopyOnWriteArrayList<IModifierListener<T>>();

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
	protected void onModifierStarted(final T pItem) {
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
