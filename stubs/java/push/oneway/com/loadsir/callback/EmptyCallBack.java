/**
 * Stand-in for LoadSir's EmptyCallBack (push.oneway.com.loadsir fork; not served by Maven
 * Central): a centred "no data" line.
 */
package push.oneway.com.loadsir.callback;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class EmptyCallBack extends Callback {

    @Override
    public View onCreateView(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#999999"));
        text.setText("暂无数据");
        return text;
    }
}
