/*
 * Base for fragments that show a paged vertical list with pull-to-refresh and load-more. A
 * subclass supplies the adapter in instanceAdapter, its initial work in iniData and the page fetch
 * in requestData. The fetch is expected to append rows to mData, set mTotalRecord and then call
 * refreshViewForFinish, which ends the refresh or load-more and shows the empty text. pageNo is 1
 * after a refresh and grows by one with each load-more.
 */
package com.valmelin.land.tenant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytarix.baselib.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：用于列表显示
 */

public abstract class BaseListFragment extends BaseFragment {
    /**
     * 1-based page number that requestData fetches next.
     */
    protected int pageNo = 1;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.text_not_result)
    protected TextView textNotResult;
    protected BaseQuickAdapter mAdapter;
    /**
     * Rows shown by mAdapter. This class only clears the list; subclasses fill it.
     */
    protected List mData = new ArrayList<>();
    /**
     * Row count across all pages. It is compared with mData.size() to decide whether more pages
     * remain.
     */
    protected int mTotalRecord;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置刷新事件
        initRefreshEvent();


        initRecyclerView();
        // Called after initRecyclerView, so mAdapter is already set when subclass setup runs.
        iniData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // instanceAdapter must assign mAdapter here, before it is attached below and before any
        // refresh clears data through it.
        instanceAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private void initRefreshEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before resetting to page 1, so the
                // new first page is not appended to old rows.
                pullRefresh();
                mData.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                requestData();
            }
        });
    }

    public void pullRefresh() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    public void autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Example: on page 1 with 10 rows and mTotalRecord 25, the refresh ends and load-more stays
     * on. After page 3 brings the count to 25 of 25, load-more ends with no more data. An empty
     * mData shows str in textNotResult.
     */
    protected void refreshViewForFinish(String str) {
        if (pageNo == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // A first page that already holds every record switches load-more off.
            if (mData.size() == mTotalRecord) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (mData.size() < mTotalRecord) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (mData.size() == 0) {
            textNotResult.setVisibility(View.VISIBLE);
            textNotResult.setText(str);

        } else {
            textNotResult.setVisibility(View.GONE);
        }
    }

    protected abstract void instanceAdapter();

    protected abstract void iniData();


    protected abstract void requestData();


}
