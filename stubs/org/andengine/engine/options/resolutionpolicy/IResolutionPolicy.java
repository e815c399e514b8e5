// Stand-in for AndEngine (no rendering): how the surface would be sized; nothing is sized here.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
