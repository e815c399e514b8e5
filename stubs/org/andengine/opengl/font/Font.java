// Stand-in for AndEngine (no rendering): a typeface at a size and colour; load() does nothing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

	private final Typeface mTypeface;
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		this.mTypeface = pTypeface;
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public Typeface getTypeface() {
		return this.mTypeface;
	}

	public float getSize() {
		return this.mSize;
	}

	public int getColor() {
		return this.mColor;
	}

	public void load() {
	}
}
