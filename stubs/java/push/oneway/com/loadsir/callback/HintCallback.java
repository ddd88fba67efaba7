/**
 * Stand-in for LoadSir's HintCallback (push.oneway.com.loadsir fork; not served by Maven Central):
 * an image with a title and a subtitle, built with HintCallback.Builder.
 */
package push.oneway.com.loadsir.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HintCallback extends Callback {

    private final String title;
    private final String subTitle;
    private final int imgResId;

    private HintCallback(Builder builder) {
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.imgResId = builder.imgResId;
    }

    @Override
    public View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (imgResId != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imgResId);
            layout.addView(image, new LinearLayout.LayoutParams(dp(context, 100), dp(context, 100)));
        }
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setTextSize(16);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setText(title);
            titleView.setPadding(0, dp(context, 10), 0, 0);
            layout.addView(titleView);
        }
        if (subTitle != null) {
            TextView subView = new TextView(context);
            subView.setTextSize(14);
            subView.setTextColor(Color.parseColor("#999999"));
            subView.setText(subTitle);
            subView.setPadding(0, dp(context, 6), 0, 0);
            layout.addView(subView);
        }
        return layout;
    }

    public static class Builder {
        private String title;
        private String subTitle;
        private int imgResId;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setHintImg(int imgResId) {
            this.imgResId = imgResId;
            return this;
        }

        public HintCallback build() {
            return new HintCallback(this);
        }
    }
}
