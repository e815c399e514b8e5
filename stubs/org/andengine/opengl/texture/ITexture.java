// Stand-in for AndEngine (no rendering): a texture that can be loaded (loading does nothing here).
package org.andengine.opengl.texture;

public interface ITexture {

	void load();
}
