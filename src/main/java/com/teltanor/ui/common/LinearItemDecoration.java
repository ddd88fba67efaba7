/*
 * Gives every list item the same top gap and colour: getItemOffsets ignores position and item
 * count and builds a new ColorDecoration on each call. The default is a 0.5dp gray gap; the
 * constructors differ in whether top is taken as pixels or dp.
 */
package com.teltanor.ui.common;

import android.graphics.Color;

import com.teltanor.tool.utils.ui.UiUtils;

/**
 * LinearLayoutManager上下Item间隔
 *
 */

public class LinearItemDecoration extends UniversalItemDecoration {
    int space;

    int decorationColor;


    public LinearItemDecoration() {
        space = UiUtils.dp2px(0.5f);
        decorationColor = Color.GRAY;
    }

    /**
     * item的上间距
     *
     * @param top 单位px
     */
    public LinearItemDecoration(int top) {
        space = UiUtils.dp2px(0.5f);
        decorationColor = Color.GRAY;

        // Unlike the two-argument constructor, top is used as raw pixels, so passing 2 gives a 2px
        // gap.
        space = top;
    }

    /**
     * item的上间距
     *
     * @param top   单位dp
     * @param color item上间距的颜色
     */
    public LinearItemDecoration(int top, int color) {
        space = UiUtils.dp2px(0.5f);
        decorationColor = Color.GRAY;

        // Here top is converted from dp, and color goes through UiUtils.getColor instead of being
        // stored as given.
        space = UiUtils.dp2px(top);
        decorationColor = UiUtils.getColor(color);
    }


    @Override
    public Decoration getItemOffsets(int position, int itemCount) {
        ColorDecoration decoration = new ColorDecoration();
        decoration.top = space;
        decoration.decorationColor = decorationColor;
        return decoration;
    }
}
