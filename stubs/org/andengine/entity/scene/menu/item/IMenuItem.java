// Stand-in for AndEngine (no rendering): only a type; the game builds no menu items.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
}
