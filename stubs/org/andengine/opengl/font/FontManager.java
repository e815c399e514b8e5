// Stand-in for AndEngine (no rendering): passed to fonts; holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
