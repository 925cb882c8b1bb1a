/*
 * Empty marker type returned by TextDrawableBuilder.useOvalShape.
 */
package net.peltevel.lib.basecommon.util;

public interface Builder {
}
