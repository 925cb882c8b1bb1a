/*
 * Draws the outline, the terminal tip and the fill on each onDraw with one reused Paint, so style
 * and colour are set before every shape. A level stored by setBattery shows only at the next draw,
 * which invalidate requests.
 */
package net.peltevel.video.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline filled to the level set with setBattery (0..1): green, red below a fifth.
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float battery = 1f;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBattery(float level) {
        // Clamped to 0..1, so 1.4 stores 1 and -0.2 stores 0.
        battery = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    public float getBattery() {
        return battery;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float stroke = Math.max(1f, h / 10f);
        float tip = w / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        rect.set(stroke / 2, stroke / 2, w - tip - stroke / 2, h - stroke / 2);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        // The tip reuses the white set for the outline, now as a fill, and covers the middle third
        // of the height.
        canvas.drawRect(w - tip, h / 3, w, h * 2 / 3, paint);
        // Exactly 0.2 is still green.
        paint.setColor(battery < 0.2f ? Color.RED : Color.GREEN);
        // At 100 by 40 px: stroke is 4 and tip is 10, so the fill runs from x 6 to 6 + 78 × level,
        // reaching 45 at half charge.
        rect.set(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + (w - tip - stroke * 3) * battery, h - stroke * 1.5f);
        canvas.drawRect(rect, paint);
    }
}
