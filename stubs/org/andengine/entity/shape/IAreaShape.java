// Stand-in for AndEngine (no rendering): an entity with a rectangular size.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;

public interface IAreaShape extends IEntity {

	float getWidth();

	float getHeight();

	float getWidthScaled();

	float getHeightScaled();
}
