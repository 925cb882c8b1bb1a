package net.peltevel.lib.basecommon.util;

/**
 * Color step of the builder
 * 
 */
public interface ColorStep {

    /**
     * Sets the text color
     * @param color the text color
     * @return this step
     */
    public ColorStep setTextColor(int color);

    /**
     * Proceed to the shape step
     * @return a step
     */
    public ShapeStep toShapeStep();
}
