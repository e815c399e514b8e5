// Stand-in for AndEngine (no rendering): only a type here; the game declares a field of it and never builds one.
package org.andengine.entity.scene.background;

public class RepeatingSpriteBackground extends Background {
}
