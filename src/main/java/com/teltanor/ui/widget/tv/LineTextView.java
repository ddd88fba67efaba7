/*
 * Draws a one-line label by placing each character separately with equal gaps, so the text spans
 * the full content width. Text with fewer than 2 characters, text wider than the view, and an
 * unsized view all fall back to normal TextView drawing.
 */
package com.teltanor.ui.widget.tv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的单行标签：文字一行放得下时，把字符均匀铺满整个宽度
 * （例如“姓名”和“身份证号码”两个标签左右都对齐）；放不下时按普通 TextView 显示。
 */
public class LineTextView extends AppCompatTextView {

    public LineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        TextPaint paint = getPaint();
        // With under 2 characters there is no gap to spread, and the gap divisor would be 0.
        if (text.length() < 2 || width <= 0 || paint.measureText(text) > width) {
            super.onDraw(canvas);
            return;
        }
        // Normal drawing sets the colour and state on the paint itself, so this path must do the
        // same.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        Paint.FontMetrics fm = paint.getFontMetrics();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the font's ascent-to-descent box vertically. Ascent is negative, so subtracting
        // it moves from the top of the box down to the baseline.
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;

        float charsWidth = 0;
        for (int i = 0; i < text.length(); i++) {
            charsWidth += paint.measureText(text, i, i + 1);
        }
        // For example, width 300 with four characters totalling 120px gives gap = 180/3 = 60, so
        // the last character ends exactly at the right padding.
        float gap = (width - charsWidth) / (text.length() - 1);
        float x = getPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, baseline, paint);
            x += paint.measureText(text, i, i + 1) + gap;
        }
    }
}
