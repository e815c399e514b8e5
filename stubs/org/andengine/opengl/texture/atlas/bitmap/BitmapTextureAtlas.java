// Stand-in for AndEngine (no rendering): a texture atlas of a given size; load() does nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** Its size and options are accepted for the real signature; nothing is allocated. */
public class BitmapTextureAtlas implements ITexture {

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
	}

	@Override
	public void load() {
	}
}
