/*
 * Draws a Volley NetworkImageView clipped to a rounded rectangle covering the whole view. On each
 * draw it rebuilds one reused Path from the reused bounds, clips the canvas, lets the superclass
 * draw the image and restores the canvas.
 */
package net.peltevel.video.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView drawn with rounded corners: the image (the loaded one or the default)
 * is clipped to the view's bounds with a corner radius of 8dp.
 */
public class RoundedImageView extends NetworkImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
        // Only code-built views are forced to CENTER_CROP; XML-inflated ones keep their own scale
        // type.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is recomputed on every draw from 8dp; at density 2.0 it is 16 px, and at 3.0
        // it is 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
