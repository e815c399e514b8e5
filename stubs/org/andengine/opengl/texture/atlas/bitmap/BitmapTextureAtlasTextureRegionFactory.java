// Stand-in for AndEngine (no rendering): makes texture regions sized from the images in the app's assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The asset path is used as given; the atlas and texture position are not used. The image's size
 * is read with BitmapFactory (bounds only); a missing asset throws UncheckedIOException, an
 * unreadable image IllegalArgumentException.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		// AndEngine also prepends its asset base path and rejects regions outside the atlas;
		// neither happens here.
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TextureRegion(size[0], size[1]);
	}

	/** The image is split into pTileColumns x pTileRows tiles of equal size. */
	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY,
			final int pTileColumns, final int pTileRows) {
		final int[] size = readImageSize(pContext, pAssetPath);
		return new TiledTextureRegion(size[0], size[1], pTileColumns, pTileRows);
	}

	private static int[] readImageSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new UncheckedIOException("Cannot open asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Cannot read image size of asset: " + pAssetPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
