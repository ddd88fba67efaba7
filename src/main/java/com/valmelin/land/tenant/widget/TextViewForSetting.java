/*
 * Inflates widget_text_for_setting into this frame and exposes only its right-hand TextView, whose
 * text setTextRight replaces. The row's label on the left comes from whatever layout places this
 * widget.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valmelin.land.tenant.R;

/**
 * 设置/信息行：整行可点击，右侧显示值。行名由所在布局在左侧给出。
 */
public class TextViewForSetting extends FrameLayout {
    private TextView tvRight;

    public TextViewForSetting(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewForSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_text_for_setting, this, true);
        // The lookup runs after inflation has attached the layout to this frame, and setTextRight
        // assumes it found the view.
        tvRight = findViewById(R.id.tv_setting_right);
    }

    /**
     * 设置右侧文字，null 显示为空
     */
    public void setTextRight(CharSequence text) {
        tvRight.setText(text);
    }
}
