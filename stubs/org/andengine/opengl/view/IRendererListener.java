// Stand-in for AndEngine (no rendering): told by RenderSurfaceView when its (pretend) surface exists.
package org.andengine.opengl.view;

public interface IRendererListener {

	void onSurfaceCreated();
}
