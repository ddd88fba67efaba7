/*
 * Fills the title bar's right container with buttons. Each setter first removes whatever is there,
 * then adds either one text button or two image buttons. Clicks report the clicked view and a
 * RightViewType to an optional listener. Sizes are given in dp and converted to pixels using the
 * display density.
 */
package com.teltanor.ui.base.title;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.in.TitleContainer;

/**
 * 往标题栏右侧放按钮。每次设置都会先清空右侧，所以可以重复调用来换图标。
 */
public class TitleLayoutHelper {

    /**
     * 右侧放一个文字按钮，点击回调 RightViewType.TEXT
     *
     * @param colorRes 文字颜色资源 id
     * @param textSize 文字大小，单位 sp
     */
    public void setOneTextLayout(TitleContainer container, String text, int colorRes, float textSize, final RightViewClickListener listener) {
        LinearLayout rightLayout = container.getRightLayout();
        // Clearing first makes repeated calls replace the buttons instead of adding more.
        rightLayout.removeAllViews();
        Context context = rightLayout.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(UiUtils.getColor(colorRes));
        // textSize is read as sp, so the text scales with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setGravity(Gravity.CENTER);
        // Example: at a density of 3.0, 12dp gives 36px of padding on each side.
        int padding = dp2px(context, 12);
        textView.setPadding(padding, 0, padding, 0);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button is then shown but does nothing when
                // clicked.
                if (listener != null) {
                    listener.onRightViewClickListener(v, RightViewType.TEXT);
                }
            }
        });
        rightLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 右侧放两个图片按钮：rightRes 在最右（RightViewType.RIGHT），centerRes 在它左边（RightViewType.CENTER）
     */
    public void setImageLayout(TitleContainer container, RightViewClickListener listener, int rightRes, int centerRes) {
        LinearLayout rightLayout = container.getRightLayout();
        rightLayout.removeAllViews();
        // The center button is added first, so it sits before the right button in the row.
        rightLayout.addView(newImage(rightLayout.getContext(), centerRes, RightViewType.CENTER, listener));
        rightLayout.addView(newImage(rightLayout.getContext(), rightRes, RightViewType.RIGHT, listener));
    }

    private ImageView newImage(Context context, int res, final RightViewType type, final RightViewClickListener listener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(res);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp2px(context, 12);
        imageView.setPadding(padding, padding, padding, padding);
        // Each image button is 44dp wide and as tall as the bar; 12dp of padding on every side
        // leaves a 20dp-wide area for the icon.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp2px(context, 44), ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightViewClickListener(v, type);
                }
            }
        });
        return imageView;
    }

    private int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 44dp at density 1.33125 is
        // 58.575, which becomes 59 instead of the truncated 58.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface RightViewClickListener {
        void onRightViewClickListener(View targetView, RightViewType type);
    }
}
