package net.peltevel.lib.basecommon.util;

/**
 * Initial step of builder
 * 
 */
public interface ShapeStep {
   

   /**
    * Create an oval Drawable
    * @param text Text
    * @param color Color
    * @return the Drawable
    */
   TextDrawable buildRound(String text, int color);

   /**
    * Create a Drawable of the current shape (a rectangle unless changed)
    */
   TextDrawable build(String text, int color);

   /**
    * Proceed to the color selection step
    * @return a step
    */
   ColorStep toColorStep();

}
