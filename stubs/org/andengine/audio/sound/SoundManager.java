// Stand-in for AndEngine (no rendering): passed to sounds; holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
