package com.teltanor.tool.utils.shape;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teltanor.tool.ToolConfig;

/**
 * 链式创建GradientDrawable并设为控件背景，例如
 * DevShapeUtils.shape(GradientDrawable.RECTANGLE).solid(R.color.xx).tlRadius(8).trRadius(8).into(view)
 */
public class DevShapeUtils {
    private final int shape;
    private int solidColor = Color.TRANSPARENT;
    // Radii in dp.
    private float tlRadius;
    private float trRadius;

    private DevShapeUtils(int shape) {
        this.shape = shape;
    }

    /**
     * One of GradientDrawable's shapes, e.g. GradientDrawable.RECTANGLE.
     */
    public static DevShapeUtils shape(int shape) {
        return new DevShapeUtils(shape);
    }

    /**
     * Fill from a colour resource id, e.g. R.color.yellow_fb.
     */
    public DevShapeUtils solid(int colorRes) {
        this.solidColor = ContextCompat.getColor(ToolConfig.getContext(), colorRes);
        return this;
    }

    /**
     * Fill from a colour string such as "#E8EFF7".
     */
    public DevShapeUtils solid(String color) {
        this.solidColor = Color.parseColor(color);
        return this;
    }

    /**
     * Top-left corner radius in dp.
     */
    public DevShapeUtils tlRadius(float radius) {
        this.tlRadius = radius;
        return this;
    }

    /**
     * Top-right corner radius in dp.
     */
    public DevShapeUtils trRadius(float radius) {
        this.trRadius = radius;
        return this;
    }

    private GradientDrawable build() {
        float density = ToolConfig.getContext().getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        float tl = tlRadius * density;
        float tr = trRadius * density;
        // Pairs of x/y radii: top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, 0, 0, 0, 0});
        return drawable;
    }

    /**
     * Sets the built drawable as the view's background.
     */
    public void into(View view) {
        view.setBackground(build());
    }
}
