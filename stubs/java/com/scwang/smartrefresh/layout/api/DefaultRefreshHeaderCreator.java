/**
 * Stand-in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator (not served by Maven
 * Central): builds the header every SmartRefreshLayout gets.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
