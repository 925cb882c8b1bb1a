/*
 * A ShapeDrawable that fills its shape with the builder's color, strokes an optional border in a
 * darker shade and draws one line of text centred in it. It is built from a TextDrawableBuilder,
 * whose fields the constructor copies, and builder() starts the ShapeStep chain. Width, height and
 * font size of -1 mean they follow the current bounds at draw time.
 */
package net.peltevel.lib.basecommon.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * 画刷对象
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint;
    private final Paint borderPaint;
    private final int height;
    private final int width; 
    private final RectShape shape;
    private final int color;
    private final float radius;
    private final int borderWidth;
    private final int fontSize;

    TextDrawable(TextDrawableBuilder builder) {
        super(builder.shape);

        shape = builder.shape;
        height = builder.height;
        width = builder.width;
        radius = builder.radius;

        // Upper-casing, when enabled, happens once here rather than at each draw.
        text = builder.toUpper ? builder.text.toUpperCase() : builder.text;
        color = builder.color;
        fontSize = builder.fontSize;

        //text paint settings
        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Style.FILL);
        textPaint.setTypeface(builder.typeface);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setStrokeWidth(builder.borderWidth);

        // border paint settings
        borderWidth = builder.borderWidth;
        borderPaint = new Paint();
        borderPaint.setColor(darkenColor(color));
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        // drawable paint color
        Paint paint = getPaint();
        paint.setColor(color);
    }
	 private int darkenColor(int color) {
		 // Scales each channel to 90% and drops alpha, since Color.rgb is opaque: red 200 becomes
		 // 180.
		 return Color.rgb((int) (Color.red(color) * 0.9F), (int) (Color.green(color) * 0.9F), (int) (Color.blue(color) * 0.9F));
	}
    /**
     * Returns the beginning builder.
     * 
     */
    public static ShapeStep builder() {
        return new TextDrawableBuilder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The parent fills the shape first, the border is stroked over that fill, and the text
        // goes on top.
        super.draw(canvas);

        Rect r = getBounds();

        // draw border
        if (borderWidth > 0) {
           drawBorder(canvas);
        }

        int count = canvas.save();
        canvas.translate(r.left, r.top);

        // draw text
        int width = this.width < 0 ? r.width() : this.width;
        int height = this.height < 0 ? r.height() : this.height;
        // With 100 by 60 bounds and unset sizes, the font is 30 and the text centres at x 50.
        // Subtracting half of ascent plus descent moves the baseline so the glyphs sit centred on
        // y 30.
        int fontSize = this.fontSize < 0 ? (Math.min(width, height) / 2) : this.fontSize;
        textPaint.setTextSize(fontSize);
        canvas.drawText(text, width / 2, height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        
        // Restoring undoes the translate, so the caller's canvas is left as it was.
        canvas.restoreToCount(count);
    }
    
    @Override
    public int getIntrinsicHeight() {
        // Returns -1 when no size was set, which Drawable treats as having no intrinsic size.
        return height;
    }
   
    @Override
    public int getIntrinsicWidth() {
        return width;
    }
   
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
   
    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter touch only the text paint, so the fill and border are
        // unaffected.
        textPaint.setAlpha(alpha);
    }
   
    @Override
    public void setColorFilter(ColorFilter cf) {
        textPaint.setColorFilter(cf);
    }

    private void drawBorder(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds. Integer division makes a width of 3 inset by 1.
        rect.inset(borderWidth / 2, borderWidth / 2);

        if (shape instanceof OvalShape) {
           canvas.drawOval(rect, borderPaint);
        } else if (shape instanceof RoundRectShape) {
           canvas.drawRoundRect(rect, radius, radius, borderPaint);
        } else {
           canvas.drawRect(rect, borderPaint);
        }
     }
}
