// Stand-in for AndEngine (no rendering): a font; nothing is drawn, so its typeface, size and colour are not kept.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
	}

	/**
	 * Loads nothing, unlike AndEngine.
	 */
	public void load() {
	}
}
