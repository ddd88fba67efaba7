/*
 * Lets a subclass choose spacing for each adapter position and paints that spacing. getItemOffsets
 * asks the subclass for a Decoration, applies its four sides as the item's offsets and caches it
 * by position. onDraw then looks up the cached Decoration for each visible child and has it draw
 * into the space around the child's margin bounds. Drawing therefore depends on the offsets having
 * been computed first.
 */
package com.teltanor.ui.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按位置定制的 Item 间隔：子类为每个位置返回一个 Decoration（四边间距，单位 px），
 * ColorDecoration 会把间距区域涂成 decorationColor。返回 null 表示该位置没有间隔。
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter position, and overwritten each time the offsets for a position are
     * computed.
     */
    private final SparseArray<Decoration> mDecorations = new SparseArray<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param position  适配器中的位置
     * @param itemCount 条目总数
     */
    public abstract Decoration getItemOffsets(int position, int itemCount);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Decoration decoration = getItemOffsets(position, state.getItemCount());
        // null is stored as well, so a position that no longer has spacing stops being painted.
        mDecorations.put(position, decoration);
        // When the result is null, the rect is left untouched and the item gets no extra spacing.
        if (decoration != null) {
            outRect.set(decoration.left, decoration.top, decoration.right, decoration.bottom);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Reads the value cached in getItemOffsets instead of calling the subclass on every
            // draw.
            Decoration decoration = mDecorations.get(position);
            if (decoration != null) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bounds are widened by the child's margins, so the painted strips lie outside
                // the margins and do not overlap them.
                int left = child.getLeft() - lp.leftMargin;
                int top = child.getTop() - lp.topMargin;
                int right = child.getRight() + lp.rightMargin;
                int bottom = child.getBottom() + lp.bottomMargin;
                decoration.drawItemOffsets(mPaint, c, left, top, right, bottom);
            }
        }
    }

    /**
     * 一个条目四边的间距，单位 px
     */
    public abstract static class Decoration {
        public int left;
        public int right;
        public int top;
        public int bottom;

        /**
         * 画间距区域，参数是条目（含外边距）的边界
         */
        public abstract void drawItemOffsets(Paint paint, Canvas c, int itemLeft, int itemTop, int itemRight, int itemBottom);
    }

    /**
     * 纯色间距
     */
    public static class ColorDecoration extends Decoration {
        /**
         * Transparent by default, so a plain ColorDecoration reserves space without painting any
         * visible color until this is set.
         */
        public int decorationColor = Color.TRANSPARENT;

        @Override
        public void drawItemOffsets(Paint paint, Canvas c, int itemLeft, int itemTop, int itemRight, int itemBottom) {
            paint.setColor(decorationColor);
            // The top and bottom strips span the full width including the left and right offsets,
            // so they paint the corners; the side strips then cover only the item's own height.
            if (top > 0) {
                c.drawRect(itemLeft - left, itemTop - top, itemRight + right, itemTop, paint);
            }
            if (bottom > 0) {
                c.drawRect(itemLeft - left, itemBottom, itemRight + right, itemBottom + bottom, paint);
            }
            if (left > 0) {
                c.drawRect(itemLeft - left, itemTop, itemLeft, itemBottom, paint);
            }
            if (right > 0) {
                c.drawRect(itemRight, itemTop, itemRight + right, itemBottom, paint);
            }
        }
    }
}
