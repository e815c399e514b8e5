// Stand-in for AndEngine (no rendering): passed to texture atlases; holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
