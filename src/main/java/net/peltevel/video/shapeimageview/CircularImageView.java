/*
 * Draws a Volley NetworkImageView clipped to a circle. Each onDraw rebuilds one reused Path as the
 * largest circle centred in the view and clips the canvas to it. The superclass then draws inside
 * that clip, and the canvas is restored so later drawing is not clipped.
 */
package net.peltevel.video.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView drawn as a circle: the image (the loaded one or the default) is clipped
 * to the largest circle that fits the view.
 */
public class CircularImageView extends NetworkImageView {
    private final Path clipPath = new Path();

    public CircularImageView(Context context) {
        super(context);
        // Only this constructor forces CENTER_CROP; views inflated from XML keep the scale type
        // their attributes give.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clipPath.reset();
        // For a 200x100 view, the centre is (100, 50) and the radius is min(200, 100) / 2 = 50.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
