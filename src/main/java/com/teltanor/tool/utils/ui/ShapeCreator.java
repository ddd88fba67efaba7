/*
 * Builds GradientDrawable backgrounds in code. Each setter stores a value in dp and returns the
 * same builder, so calls can be chained. create() turns the stored size, radius and stroke into
 * pixels using the display density from ToolConfig's context. The static helpers cover plain
 * circles and rounded rectangles.
 */
package com.teltanor.tool.utils.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.teltanor.tool.ToolConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通过代码创建drawable
 */
public class ShapeCreator {
    /**
     * Rectangle is the default, so createRoundRectangle only needs to set color and radius.
     */
    private int shape = GradientDrawable.RECTANGLE;
    private float radius;
    private float width;
    private float height;
    private int color;
    private int stokeColor;
    private float stokeWidth;

    public ShapeCreator() {

    }

    /**
     * Builds two sample drawables and discards them.
     */
    public static void test() {
        new ShapeCreator().shape(GradientDrawable.OVAL).color(0xffff2345).radius(4).create();

        new ShapeCreator().color(0xffff2345).radius(4).stokeWidth(1).stokeColor(0xffff0000).create();//有描边的
    }

    public static Drawable createCircle(int color) {
        return new ShapeCreator().shape(GradientDrawable.OVAL).color(color).create();
    }

    public static Drawable createRoundRectangle(int color, float radius) {
        return new ShapeCreator().color(color).radius(radius).create();
    }

    public ShapeCreator shape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeCreator color(int color) {
        this.color = color;
        return this;
    }

    public ShapeCreator radius(float radius) {
        this.radius = radius;
        return this;
    }

    public ShapeCreator size(float width, float height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ShapeCreator stokeWidth(float stokeWidth) {
        this.stokeWidth = stokeWidth;
        return this;
    }

    public ShapeCreator stokeColor(int stokeColor) {
        this.stokeColor = stokeColor;
        return this;
    }

    public GradientDrawable create() {
        // Pixels per 1dp, so radius(4) at density 2 gives an 8px corner; ToolConfig must already
        // hold a context when this runs.
        float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ToolConfig.getContext().getResources().getDisplayMetrics());
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(shape);
        bg.setColor(color);
        // Width and height stay 0 unless size() is called, and the cast truncates, e.g. 1.5dp at
        // density 1.5 gives 2.25, then 2px.
        bg.setSize((int) (width * density), (int) (height * density));
        bg.setCornerRadius(radius * density);
        // Stroke width defaults to 0 and is truncated, so stokeWidth(1) at density 0.75 yields a
        // 0px stroke.
        bg.setStroke((int) (stokeWidth * density), stokeColor);
        return bg;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape{}

}
