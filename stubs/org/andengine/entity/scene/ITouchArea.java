// Stand-in for AndEngine (no rendering): something a scene can hit-test touches against.
package org.andengine.entity.scene;

public interface ITouchArea {

	/**
	 * AndEngine's ITouchArea also declares onAreaTouched and convertLocalToSceneCoordinates; this
	 * stub has neither.
	 */
	boolean contains(float pSceneX, float pSceneY);

	float[] convertSceneToLocalCoordinates(float pSceneX, float pSceneY);
}
