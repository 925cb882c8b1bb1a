/*
 * One object plays every builder step, so toColorStep and toShapeStep return itself. Settings
 * therefore accumulate across steps until build passes the builder to a new TextDrawable.
 */
package net.peltevel.lib.basecommon.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

/**
 * Builder用来生成画刷对象
 * 
 */
public class TextDrawableBuilder implements Builder, ShapeStep, ColorStep {

    String text;
    public int textColor;
    int color;
    int height;
    int width;
    int borderWidth;
    RectShape shape;
    Typeface typeface;
    int fontSize;
    boolean bold;
    boolean toUpper;
    public float radius;

    TextDrawableBuilder() {
        // Defaults are a gray fill, white text, no border, a rectangle, and -1 sizes that make the
        // drawable follow its bounds.
        text = "";
        color = Color.GRAY;
        textColor = Color.WHITE;
        borderWidth = 0;
        height = -1;
        width = -1;
        shape = new RectShape();
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        fontSize = -1;
        bold = false;
        toUpper = false;
    }

    @Override
    public TextDrawable buildRound(String text, int color) {
        // The oval shape stays set on this builder, so later build calls on it also give ovals.
        useOvalShape();
        return build(text, color);
    }

    @Override
    public ColorStep toColorStep() {
        return this;
    }


    @Override
    public ShapeStep toShapeStep() {
        return this;
    }

    @Override
    public ColorStep setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * Defines the shape as a oval.
     * 
     * @return the builder
     */
    public Builder useOvalShape() {
        shape = new OvalShape();
        return this;
    }

    public TextDrawable build(String text, int color) {
        this.color = color;
        this.text = text;
        // Text and color are stored on the builder itself, so a reused builder keeps the last ones
        // passed.
        return new TextDrawable(this);
    }
 }
