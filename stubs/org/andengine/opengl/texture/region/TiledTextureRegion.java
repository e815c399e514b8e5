// Stand-in for AndEngine (no rendering): an image cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

/** getWidth/getHeight give one tile's size (whole image size / columns, / rows). */
public class TiledTextureRegion implements ITiledTextureRegion {

	private final float mWidth;
	private final float mHeight;
	private final int mTileColumns;
	private final int mTileRows;

	/** pWidth and pHeight are the whole image's size. */
	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	@Override
	public float getWidth() {
		return this.mWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mHeight / this.mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mWidth, this.mHeight, this.mTileColumns, this.mTileRows);
	}
}
