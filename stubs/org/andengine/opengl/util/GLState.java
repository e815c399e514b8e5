// Stand-in for AndEngine (no rendering): the GL state handed to draw callbacks; does nothing.
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
