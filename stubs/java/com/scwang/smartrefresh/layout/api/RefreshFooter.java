/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (not served by Maven Central): the view
 * shown below the content while pulling up and loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** One of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);
}
