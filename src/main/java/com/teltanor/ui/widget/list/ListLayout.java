/*
 * Combines a pull-to-refresh RecyclerView with three overlay state pages stacked above it in this
 * FrameLayout, and routes reloads through one TaskListener. The caller sets an adapter and a
 * listener, starts loading with pullRefresh or a pull gesture, then reports back with setData or
 * showErrorView, and both of those stop the refresh animation. The show method keeps the overlays
 * mutually exclusive, and null means no overlay, so the list underneath is visible. Item click
 * listeners are stored so they can reach an adapter that is set later.
 */
package com.teltanor.ui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.ui.R;
import com.teltanor.ui.helper.PageStateHelper;

import java.util.List;

/**
 * 列表控件：下拉刷新（SmartRefreshLayout）包着 RecyclerView，上面叠加 加载中 / 空数据 / 出错 三种状态页。
 * 刷新（下拉或 pullRefresh）时回调 TaskListener.task 去请求数据，结果用 setData 放回：
 * 有数据显示列表，没有数据显示空数据页；请求失败调用 showErrorView，点出错页会重新加载。
 * 默认纵向 LinearLayoutManager，不做分页加载。
 */
public class ListLayout extends FrameLayout {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private TaskListener mTaskListener;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener;

    private View mLoadingView;
    private View mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private View mErrorView;

    public ListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true puts the refresh layout inside this FrameLayout before
        // the state views are added, so the overlays are drawn on top of it.
        LayoutInflater.from(context).inflate(R.layout.tt_widget_list_layout, this, true);
        mRefreshLayout = findViewById(R.id.tt_list_refresh);
        mRecyclerView = findViewById(R.id.tt_list_recycler);
        // This is the default vertical layout, and setLayoutManager can replace it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Only pull-down refresh is used, so load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a listener nothing would ever call finishRefresh, so the spinner is
                // stopped right away in the else branch.
                if (mTaskListener != null) {
                    mTaskListener.task();
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        // 加载中
        mLoadingView = PageStateHelper.createLoadingView(context);

        // 空数据
        LinearLayout empty = PageStateHelper.createStateLayout(context);
        mEmptyImage = new ImageView(context);
        // Stays hidden until setEmptyImg supplies a resource, so by default the empty page shows
        // only text.
        mEmptyImage.setVisibility(GONE);
        empty.addView(mEmptyImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyText = PageStateHelper.createText(context);
        mEmptyText.setText("暂无数据");
        empty.addView(mEmptyText);
        mEmptyView = empty;

        // 出错，点击重新加载
        LinearLayout error = PageStateHelper.createStateLayout(context);
        TextView errorText = PageStateHelper.createText(context);
        errorText.setText("加载失败，点击重试");
        error.addView(errorText);
        error.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading overlay, then asks for data again. The refresh header is not
                // started here, so the loading view stays until setData or another show method
                // replaces it.
                showLoadingView();
                pullRefresh();
            }
        });
        mErrorView = error;

        LayoutParams match = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mLoadingView, match);
        // Each overlay gets its own copy of the params, so the three views do not share one params
        // object.
        addView(mEmptyView, new LayoutParams(match));
        addView(mErrorView, new LayoutParams(match));
        // Starts with all overlays hidden, which shows the bare list.
        showContentView();
    }

    public void setTaskListener(TaskListener taskListener) {
        this.mTaskListener = taskListener;
    }

    /**
     * 空数据页的图片
     */
    public void setEmptyImg(int resId) {
        mEmptyImage.setImageResource(resId);
        mEmptyImage.setVisibility(VISIBLE);
    }

    /**
     * 空数据页的文字
     */
    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    /**
     * Listeners registered before the adapter existed are applied here, so registration order does
     * not matter.
     */
    public void setAdaper(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        if (mOnItemClickListener != null) {
            adapter.setOnItemClickListener(mOnItemClickListener);
        }
        if (mOnItemChildClickListener != null) {
            adapter.setOnItemChildClickListener(mOnItemChildClickListener);
        }
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * 设置适配器之前或之后调用都可以
     */
    public void addOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // The listener is stored so that a later setAdaper call can apply it.
        this.mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * 设置适配器之前或之后调用都可以
     */
    public void addOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(listener);
        }
    }

    /**
     * 刷新：回调 TaskListener.task 重新请求数据
     */
    public void pullRefresh() {
        // This does not start the refresh header animation, and it does nothing when no listener
        // is set.
        if (mTaskListener != null) {
            mTaskListener.task();
        }
    }

    /**
     * 放入请求到的数据，替换原有数据
     */
    public void setData(List data) {
        // Stops the refresh spinner first, whether or not the request came from a pull.
        mRefreshLayout.finishRefresh();
        // mAdapter must already be set; the new list replaces the old one.
        mAdapter.setNewData(data);
        // When EmptyUtils reports the data as empty, the empty page covers the list. Otherwise,
        // for example with 3 items, all overlays are hidden.
        if (EmptyUtils.isEmpty(data)) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    /**
     * Unlike the empty and error pages, this leaves the refresh header alone.
     */
    public void showLoadingView() {
        show(mLoadingView);
    }

    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        show(mEmptyView);
    }

    public void showErrorView() {
        mRefreshLayout.finishRefresh();
        show(mErrorView);
    }

    private void showContentView() {
        show(null);
    }

    /**
     * Compares by reference: the given view becomes VISIBLE and the other two GONE. Passing null
     * hides all three and exposes the list.
     */
    private void show(View stateView) {
        mLoadingView.setVisibility(stateView == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(stateView == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(stateView == mErrorView ? VISIBLE : GONE);
    }

    /**
     * 需要（重新）加载数据时回调
     */
    public interface TaskListener {
        /**
         * Called from a pull gesture, from pullRefresh, or from a tap on the error page. The
         * implementer then calls setData or showErrorView, which end the refresh.
         */
        void task();
    }
}
