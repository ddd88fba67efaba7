/*
 * Builds its own StateListDrawable from three rounded GradientDrawables, plus a matching
 * ColorStateList, both ordered disabled, pressed, default. The constructor derives the colours
 * once. Each stroke or text setter changes one field and then rebuilds the drawables or the colour
 * list.
 */
package com.teltanor.ui.widget.btn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 状态按钮：背景色、边框色和文字色随 正常 / 按下 / 不可用 三种状态变化，圆角 4dp。
 * 布局里的纯色 android:background 和 android:textColor 作为正常状态的颜色，
 * 按下时背景加深，不可用时背景变灰；都没写时是蓝底白字。
 */
public class StateButton extends AppCompatButton {

    private static final int DEF_NORMAL_BG = Color.parseColor("#2F6FD0");
    private static final int UNABLE_BG = Color.parseColor("#CCCCCC");

    private int mNormalBgColor;
    private int mPressedBgColor;
    private int mUnableBgColor = UNABLE_BG;

    private int mNormalStrokeColor;
    private int mPressedStrokeColor;
    private int mUnableStrokeColor;

    private int mNormalTextColor;
    private int mPressedTextColor;
    private int mUnableTextColor = Color.WHITE;

    private final GradientDrawable mNormalBg = new GradientDrawable();
    private final GradientDrawable mPressedBg = new GradientDrawable();
    private final GradientDrawable mUnableBg = new GradientDrawable();
    private int mStrokeWidth;

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // A 1dp stroke rounded to pixels. For example, density 2.75 gives 3.25, which truncates to
        // 3.
        mStrokeWidth = (int) (1 * density + 0.5f);

        Drawable background = getBackground();
        // Only a plain colour background counts. Any other drawable, such as the theme's button
        // background, falls back to the default blue.
        mNormalBgColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : DEF_NORMAL_BG;
        mPressedBgColor = darker(mNormalBgColor);
        // Borders match their fills by default, so the stroke is not visible until a stroke setter
        // picks another colour.
        mNormalStrokeColor = mNormalBgColor;
        mPressedStrokeColor = mPressedBgColor;
        mUnableStrokeColor = mUnableBgColor;
        // Checks only the raw android:textColor attribute on the tag, so a colour coming from a
        // style or theme is not detected and white is used.
        boolean hasTextColor = attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") != null;
        mNormalTextColor = hasTextColor ? getCurrentTextColor() : Color.WHITE;
        mPressedTextColor = mNormalTextColor;

        float radius = 4 * density;
        mNormalBg.setCornerRadius(radius);
        mPressedBg.setCornerRadius(radius);
        mUnableBg.setCornerRadius(radius);

        StateListDrawable states = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching set, so disabled wins over
        // pressed, and the empty set placed last matches everything else.
        states.addState(new int[]{-android.R.attr.state_enabled}, mUnableBg);
        states.addState(new int[]{android.R.attr.state_pressed}, mPressedBg);
        states.addState(new int[]{}, mNormalBg);
        setBackground(states);
        // Removes the platform press animation, which would otherwise add elevation changes on top
        // of these colours.
        setStateListAnimator(null);
        updateBackground();
        updateTextColor();
    }

    public void setNormalTextColor(int color) {
        mNormalTextColor = color;
        updateTextColor();
    }

    public void setPressedTextColor(int color) {
        mPressedTextColor = color;
        updateTextColor();
    }

    public void setNormalStrokeColor(int color) {
        mNormalStrokeColor = color;
        updateBackground();
    }

    public void setPressedStrokeColor(int color) {
        mPressedStrokeColor = color;
        updateBackground();
    }

    public void setUnableStrokeColor(int color) {
        mUnableStrokeColor = color;
        updateBackground();
    }

    private void updateBackground() {
        mNormalBg.setColor(mNormalBgColor);
        mNormalBg.setStroke(mStrokeWidth, mNormalStrokeColor);
        mPressedBg.setColor(mPressedBgColor);
        mPressedBg.setStroke(mStrokeWidth, mPressedStrokeColor);
        mUnableBg.setColor(mUnableBgColor);
        mUnableBg.setStroke(mStrokeWidth, mUnableStrokeColor);
        // The drawables are updated in place, so a redraw is requested instead of setting a new
        // background.
        invalidate();
    }

    private void updateTextColor() {
        int[][] states = new int[][]{
                {-android.R.attr.state_enabled},
                {android.R.attr.state_pressed},
                {}
        };
        // Uses the same order as the background states, so a disabled button shows white text even
        // while pressed.
        int[] colors = new int[]{mUnableTextColor, mPressedTextColor, mNormalTextColor};
        setTextColor(new ColorStateList(states, colors));
    }

    private static int darker(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value by 0.85 and keeps alpha and hue. For example, a value of 0.8
        // becomes 0.68.
        hsv[2] *= 0.85f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
