// Stand-in for AndEngine (no rendering): the "fill the screen" policy, as a type only.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
