/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (not served by Maven Central):
 * the refresh container as listeners and the app see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Starts a refresh and calls OnRefreshListener.onRefresh; false if one is already running. */
    boolean autoRefresh();

    /** Starts a load-more and calls OnLoadMoreListener.onLoadMore; false if it cannot run now. */
    boolean autoLoadMore();
}
