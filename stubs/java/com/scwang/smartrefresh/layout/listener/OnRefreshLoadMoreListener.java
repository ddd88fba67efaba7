/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (not served by Maven Central):
 * one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
