// Stand-in for AndEngine (no rendering): something that changes an item over update time.
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Advances by up to pSecondsElapsed; returns the seconds actually used (0 once finished). */
	float onUpdate(float pSecondsElapsed, T pItem);

	/** Makes the modifier run again from its start. */
	void reset();

	boolean isFinished();

	boolean isAutoUnregisterWhenFinished();

	/** When true, the entity it is registered on removes it once finished. Default false. */
	void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	void addModifierListener(IModifierListener<T> pModifierListener);

	interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
