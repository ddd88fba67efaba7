/**
 * Stand-in for LoadSir's SuccessCallback (push.oneway.com.loadsir fork; not served by Maven
 * Central): the state in which the target's own content shows.
 */
package push.oneway.com.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {

    /** Has no view of its own: LoadService shows the wrapped content instead. */
    @Override
    public View onCreateView(Context context) {
        return null;
    }
}
