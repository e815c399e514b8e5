// Stand-in for AndEngine (no rendering): passed to shapes; holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
