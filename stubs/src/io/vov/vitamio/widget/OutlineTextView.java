/*
 * Stand-in written for this project for Vitamio's outlined subtitle view: a plain TextView (the
 * app sets its colour, typeface and shadow itself).
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OutlineTextView extends TextView {

    public OutlineTextView(Context context) {
        super(context);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
