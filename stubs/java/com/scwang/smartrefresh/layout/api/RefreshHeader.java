/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served by Maven Central): the view
 * shown above the content while pulling down and refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** One of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);
}
