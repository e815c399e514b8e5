// Stand-in for AndEngine (no rendering): texture filtering options, as a value only.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();

	private TextureOptions() {
	}
}
