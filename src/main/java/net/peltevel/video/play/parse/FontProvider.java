/*
 * Maps a settings index to one of four built-in typefaces.
 */
package net.peltevel.video.play.parse;

import android.graphics.Typeface;

/**
 * Subtitle typefaces by index: 0 default, 1 sans serif, 2 serif, 3 monospace.
 */
public class FontProvider {

    private static final Typeface[] TYPEFACES = { Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE };

    public static Typeface getTypeface(int index) {
        // Any index outside 0 to 3, such as -1 or 4, falls back to Typeface.DEFAULT.
        return index >= 0 && index < TYPEFACES.length ? TYPEFACES[index] : Typeface.DEFAULT;
    }
}
