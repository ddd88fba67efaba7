/*
 * Inflates widget_text_with_under_line into this LinearLayout and exposes its title TextView
 * through setUnderLineText.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.R;

/**
 * 带下划线的标题：文字下方一条与文字同宽的色条
 */
public class TextWithUnderLine extends LinearLayout {
    private TextView tvText;

    public TextWithUnderLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextWithUnderLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflating so that the text and the bar beneath it stack
        // vertically rather than side by side.
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_text_with_under_line, this, true);
        tvText = findViewById(R.id.tv_under_line_text);
    }

    public void setUnderLineText(CharSequence text) {
        tvText.setText(text);
    }
}
