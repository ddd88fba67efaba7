/*
 * Shows a small, centered tip. The Builder collects an icon type and text. create builds a
 * vertical layout in code with a translucent dark rounded background, an optional progress spinner
 * or check/cross glyph, and optional white text. The dialog uses the tt_TipDialog style and is not
 * closed by touches outside it; create returns it without showing it.
 */
package com.teltanor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltanor.ui.R;

/**
 * 提示框：深色圆角底，上面是图标（加载圈、成功、失败或无），下面是提示文字。
 * 通过 Builder 创建。
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context, R.style.tt_TipDialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        /**
         * Any icon type other than 1, 2 or 3 draws no icon, but because it is not
         * ICON_TYPE_NOTHING it still adds the gap above the text.
         */
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);

            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = dp2px(16);
            // The horizontal padding is double the vertical padding: 32dp on the sides and 16dp at
            // the top and bottom.
            content.setPadding(padding * 2, padding, padding * 2, padding);
            content.setMinimumWidth(dp2px(120));
            GradientDrawable bg = new GradientDrawable();
            // The alpha byte CC is 204 of 255, so the black background is about 80 percent opaque.
            bg.setColor(Color.parseColor("#CC000000"));
            bg.setCornerRadius(dp2px(12));
            content.setBackground(bg);

            if (mIconType == ICON_TYPE_LOADING) {
                ProgressBar progressBar = new ProgressBar(mContext);
                content.addView(progressBar, new LinearLayout.LayoutParams(dp2px(32), dp2px(32)));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL) {
                TextView icon = new TextView(mContext);
                // Success and fail share this text view and differ only in the glyph shown.
                icon.setText(mIconType == ICON_TYPE_SUCCESS ? "✓" : "✕");
                icon.setTextColor(Color.WHITE);
                icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                icon.setGravity(Gravity.CENTER);
                content.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Null or empty text adds no text view, so a tip can show only an icon; with neither
            // an icon nor text, the dialog is just the padded background at its 120dp minimum
            // width.
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tip.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 12dp gap is added only when an icon sits above the text.
                if (mIconType != ICON_TYPE_NOTHING) {
                    lp.topMargin = dp2px(12);
                }
                content.addView(tip, lp);
            }

            dialog.setContentView(content);
            return dialog;
        }

        private int dp2px(float dp) {
            // Rounds to the nearest pixel: 16dp at density 1.33125 is 21.3, plus 0.5 gives 21.8,
            // which becomes 21px.
            return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
