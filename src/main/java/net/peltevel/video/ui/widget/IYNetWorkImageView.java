/*
 * Adds no behaviour of its own. The three constructors pass straight to NetworkImageView, so it
 * works from code, from XML and with a default style.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The app's network image view: a Volley NetworkImageView (setImageUrl with the shared
 * ImageLoader, setDefaultImageResId while loading).
 */
public class IYNetWorkImageView extends NetworkImageView {
    public IYNetWorkImageView(Context context) {
        super(context);
    }

    public IYNetWorkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IYNetWorkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
