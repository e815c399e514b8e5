// Stand-in for AndEngine (no rendering): makes fonts from typeface files in the app's assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	private FontFactory() {
	}

	/** Loads the typeface with Typeface.createFromAsset, so a missing font fails. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		// No asset base path prefix, unlike AndEngine.
		final Typeface typeface = Typeface.createFromAsset(pAssetManager, pAssetPath);
		return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor);
	}
}
