/*
 * Removes emoji-like characters from text the input method sends. It wraps the input connection so
 * that both committed and composing text pass through removeEmoji before they reach the editor.
 * removeEmoji walks the text by code point and keeps only those that isEmoji rejects.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 限制输入表情的输入框。表情在输入法提交时被去掉，所以不受 setFilters 影响；代码里 setText 的文字不做限制。
 */
public class LimitEditText extends AppCompatEditText {

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper sits around the connection the base class builds, so that setup of outAttrs
        // stays in place; a null connection is passed back unchanged.
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return super.commitText(removeEmoji(text), newCursorPosition);
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                // Composing text is filtered too, so an emoji never shows in the field while a
                // word is still being composed.
                return super.setComposingText(removeEmoji(text), newCursorPosition);
            }
        };
    }

    /**
     * 去掉表情字符，例如 "好😀的" 变为 "好的"
     */
    private static CharSequence removeEmoji(CharSequence text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            // A surrogate pair is read as one code point, and i then moves past both chars, so a
            // two-char emoji is removed whole.
            int codePoint = Character.codePointAt(text, i);
            if (!isEmoji(codePoint)) {
                result.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        // When nothing was removed, the original sequence comes back with any spans it carries;
        // "好的" returns the same object, while "好😀的" returns the new String "好的".
        return result.length() == text.length() ? text : result.toString();
    }

    private static boolean isEmoji(int codePoint) {
        // Every supplementary code point counts, as does the listed range, the two single values
        // and any OTHER_SYMBOL character, so © is dropped as well.
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0x200D
                || codePoint == 0xFE0F
                || Character.getType(codePoint) == Character.OTHER_SYMBOL;
    }
}
