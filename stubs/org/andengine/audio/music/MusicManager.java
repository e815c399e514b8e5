// Stand-in for AndEngine (no rendering): passed to music; holds nothing.
package org.andengine.audio.music;

public class MusicManager {
}
