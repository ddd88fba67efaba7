/*
 * Wraps an AppCompatEditText so callers can read its content as a plain String without checking
 * for null.
 */
package com.teltanor.ui.widget.et;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框，getTextEx 直接取出字符串内容。
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 输入的文字，没有输入时是空串
     */
    public String getTextEx() {
        // A null buffer becomes "", otherwise the editable's current characters are copied into a
        // new String.
        return getText() == null ? "" : getText().toString();
    }
}
