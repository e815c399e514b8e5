/*
 * Pool of Sprite objects built on AndEngine's GenericPool; onAllocatePoolItem returns null.
 */
package com.fenmeto.dc;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class EnimiesPool extends GenericPool<Sprite> {

	@Override
	protected Sprite onAllocatePoolItem() {
		return null;
	}

}
