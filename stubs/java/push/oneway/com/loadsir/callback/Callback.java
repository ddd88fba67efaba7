/**
 * Stand-in for LoadSir's Callback (push.oneway.com.loadsir fork; not served by Maven Central):
 * one page state (empty, error hint, loading, success). A Callback is a template: each LoadService
 * builds its own view from it.
 */
package push.oneway.com.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Builds this state's view for one target. */
    public abstract View onCreateView(Context context);

    /** Whether a tap on this state's view should call OnReloadListener.onReload. */
    public boolean isReloadable() {
        return true;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
