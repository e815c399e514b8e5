// Stand-in for AndEngine (no rendering): a scene background, updated on every tick of its scene.
package org.andengine.entity.scene.background;

public interface IBackground {

	void onUpdate(float pSecondsElapsed);
}
