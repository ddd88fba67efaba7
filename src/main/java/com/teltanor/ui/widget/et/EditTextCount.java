/*
 * A vertical LinearLayout built in code: a borderless EditText that takes the free height, with a
 * counter below it. A TextWatcher refreshes the counter after each change. The length filter stops
 * input at MAX_LENGTH, so the counter never goes past it.
 */
package com.teltanor.ui.widget.et;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带字数统计的多行输入框：上面是输入区，右下角显示“已输入/上限”，最多 200 字。
 */
public class EditTextCount extends LinearLayout {

    private static final int MAX_LENGTH = 200;

    private EditText mEditText;
    private TextView mCountView;

    public EditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density + 0.5f);
        // Bottom padding is half of the other sides. For example, at density 3 the sides get 30px
        // and the space under the counter gets 15px.
        setPadding(padding, padding, padding, padding / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F7F7F7"));
        bg.setCornerRadius(4 * density);
        setBackground(bg);

        mEditText = new EditText(context);
        // The EditText has no background or padding of its own, so only the rounded grey container
        // shows around the text.
        mEditText.setBackground(null);
        mEditText.setPadding(0, 0, 0, 0);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#A9A9A9"));
        mEditText.setHint("请输入内容");
        // Longer input, including pastes, is cut to 200 chars. Both this filter and the counter
        // count UTF-16 chars, so they agree.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // Height 0 with weight 1 lets the input fill whatever height is left after the counter.
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mCountView = new TextView(context);
        mCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCountView.setTextColor(Color.parseColor("#A9A9A9"));
        mCountView.setGravity(Gravity.END);
        addView(mCountView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Shows 0/200 before any typing, since the watcher is only attached afterwards.
        updateCount(0);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including deletions.
                updateCount(s.length());
            }
        });
    }

    private void updateCount(int length) {
        mCountView.setText(length + "/" + MAX_LENGTH);
    }

    /**
     * 输入的文字
     */
    public String getText() {
        return mEditText.getText().toString();
    }
}
