// Stand-in for AndEngine (no rendering): a sized part of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();
}
