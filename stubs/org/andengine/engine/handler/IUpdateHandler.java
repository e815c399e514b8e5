// Stand-in for AndEngine (no rendering): something updated on every engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
