/**
 * Stand-in for LoadSir's ProgressCallback (push.oneway.com.loadsir fork; not served by Maven
 * Central): a spinner with a title, built with ProgressCallback.Builder. Taps do not reload.
 */
package push.oneway.com.loadsir.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressCallback extends Callback {

    private final String title;

    private ProgressCallback(Builder builder) {
        this.title = builder.title;
    }

    @Override
    public View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setTextSize(14);
            titleView.setTextColor(Color.parseColor("#666666"));
            titleView.setText(title);
            titleView.setPadding(0, dp(context, 10), 0, 0);
            layout.addView(titleView);
        }
        return layout;
    }

    @Override
    public boolean isReloadable() {
        return false;
    }

    public static class Builder {
        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ProgressCallback build() {
            return new ProgressCallback(this);
        }
    }
}
