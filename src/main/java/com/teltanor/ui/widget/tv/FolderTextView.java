/*
 * Keeps the caller's full text and, at measure time, swaps in a version built for the current
 * width. That is the whole text if it fits in three lines, a truncated text plus a tappable expand
 * link, or the full text plus a collapse link. The isInnerSet flag separates outside setText calls
 * from the widget's own, so only outside text resets the stored text and fold state. Tapping a
 * link flips isUnfold and clears mLastWidth, which makes the next onMeasure rebuild.
 */
package com.teltanor.ui.widget.tv;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠文字：超过 3 行时只显示 3 行，末尾是“...展开”，点“展开”显示全文，末尾变成“收起”。
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINE = 3;
    private static final String ELLIPSIS = "...";
    private static final String UNFOLD_TEXT = "展开";
    private static final String FOLD_TEXT = "收起";
    private static final int LINK_COLOR = Color.parseColor("#2F6FD0");

    /**
     * 这几个字段不写初始值：父类构造方法里就会调用 setText
     */
    private CharSequence mFullText;
    private boolean isUnfold;
    private boolean isInnerSet;
    /**
     * Content width of the last build; 0 forces a rebuild at the next measure.
     */
    private int mLastWidth;

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the tap flash.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!isInnerSet) {
            // Only outside calls reach this point: the text is stored, collapsed, and marked for a
            // rebuild.
            mFullText = text == null ? "" : text;
            isUnfold = false;
            mLastWidth = 0;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Rebuilds only when the width is new or was reset, so the inner setText does not loop.
        // For example, a 1080px spec with 48px of padding builds for 1032px.
        if (width > 0 && width != mLastWidth && mFullText != null) {
            mLastWidth = width;
            setInnerText(buildText(width));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence buildText(int width) {
        // Text that fits in three lines is shown unchanged, with no link.
        if (lineCount(mFullText, width) <= FOLD_LINE) {
            return mFullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (isUnfold) {
            builder.append(mFullText).append(" ");
            appendLink(builder, FOLD_TEXT);
            return builder;
        }
        // 从第 3 行末尾往前缩，直到加上“...展开”仍在 3 行之内
        int end = newLayout(mFullText, width).getLineEnd(FOLD_LINE - 1);
        while (end > 0) {
            // Trailing whitespace is dropped so the ellipsis follows the last visible character.
            CharSequence cut = trimEnd(mFullText.subSequence(0, end));
            // Each pass shortens the prefix by one character and lays out the candidate together
            // with the link text. If end reaches 0, no prefix is kept and only the link remains.
            if (lineCount(cut + ELLIPSIS + UNFOLD_TEXT, width) <= FOLD_LINE) {
                builder.append(cut).append(ELLIPSIS);
                break;
            }
            end--;
        }
        appendLink(builder, UNFOLD_TEXT);
        return builder;
    }

    private void appendLink(SpannableStringBuilder builder, String text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Toggles the state and zeroes mLastWidth so that the measure triggered by
                // requestLayout rebuilds the text.
                isUnfold = !isUnfold;
                mLastWidth = 0;
                requestLayout();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    private int lineCount(CharSequence text, int width) {
        return newLayout(text, width).getLineCount();
    }

    private StaticLayout newLayout(CharSequence text, int width) {
        // Uses the view's own paint and spacing so the line counts match what the TextView will
        // draw.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void setInnerText(CharSequence text) {
        // The flag is set around setText so that the override keeps mFullText and the fold state.
        isInnerSet = true;
        setText(text);
        isInnerSet = false;
    }
}
