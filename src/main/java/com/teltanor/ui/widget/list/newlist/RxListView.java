/*
 * Contract for a RecyclerView-based list view: build its layout inside a parent, take a
 * ListLayoutManager, and start, finish or close load-more and pull-refresh.
 */
package com.teltanor.ui.widget.list.newlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface RxListView {
    void initView(ViewGroup parent);

    View getLayout(ViewGroup parent);

    RecyclerView getRecyclerView();

    void setViewListener(ListLayoutManager manager);

    void loadMoreFinish();

    void pullRefreshFinish();

    void loadMore();

    void pullRefresh();

    void closeLoadMore();

    void closePullRefresh();
}
