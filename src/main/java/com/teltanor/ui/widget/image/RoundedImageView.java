/*
 * Draws the image clipped to a rounded rectangle with an 8dp corner radius. The clip path is
 * rebuilt in onSizeChanged and applied in each onDraw.
 */
package com.teltanor.ui.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 8dp 圆角裁剪绘制。
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8dp to pixels, so at density 3.0 the radius is 24px.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        // The path spans the whole view, padding included, so it has to be rebuilt whenever the
        // size changes.
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first lets restoreToCount undo the clip, so later drawing on the same canvas is
        // not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
