/*
 * Shows a titled grid of facility entries fetched from the server, hidden until there is something
 * to show. startNetLoadData picks a title and id parameter from the type, posts the request on an
 * io thread and, on the main thread, hands the returned list to setData. setData shows up to count
 * items directly. Longer lists are split by formatData into a collapsed list ending in a "更多"
 * entry and a full list ending in a "收起" entry, and tapping the last cell swaps between them.
 * bindData draws each cell and styles those two marker entries apart from real items.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.loader.ImageLoaderManager;
import com.teltanor.tool.utils.convert.EmptyUtils;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.adapter.recyclerview.RecyclerViewCreator;
import com.teltanor.ui.adapter.recyclerview.XRecyclerViewAdapter;
import com.teltanor.ui.base.in.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FacilitiesLayout extends RelativeLayout implements RecyclerViewCreator<FacilitiesListBean> {

    /**
     * Used both as the grid's span count at inflation and as the size threshold in setData and
     * formatData; it is static and not final, so changing it affects every instance.
     */
    public static int count = 6;
    public static int TYPE_STORE = 1;//门店配置  1
    public static int TYPE_ROOMTYPE = 2;//房型配置 2
    public static int TYPE_ROOM = 3;//房间配置 3

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private XRecyclerViewAdapter mAdapter;

    Context mContext;

    public FacilitiesLayout(Context context) {
        this(context, null);
    }

    public FacilitiesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FacilitiesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        inflate(mContext, R.layout.widget_community_facilities, this);
        ButterKnife.bind(this);
        // Hidden from the start; only setData with a non-empty list makes it visible.
        setVisibility(GONE);
        //RecyclerView
        mAdapter = new XRecyclerViewAdapter(this);
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, count);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager = new GridLayoutManager(mContext, count);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * type should be one of TYPE_STORE, TYPE_ROOMTYPE or TYPE_ROOM; for any other value no title
     * or id parameter is set, and the request is still sent with type "4".
     */
    public void startNetLoadData(int type, String id, IView clz) {
        HashMap<String, String> params = new HashMap<>();
        if (type == TYPE_STORE) { //门店配置
            tvTitle.setText("门店配置");
            params.put("houseItemId", id);
        } else if (type == TYPE_ROOMTYPE) {//房型配置
            tvTitle.setText("房型配置");
            params.put("roomTypeId", id);
        } else if (type == TYPE_ROOM) {//房间配置
            tvTitle.setText("房间配置");
            params.put("houseId", id);
        }
        // Only TYPE_STORE sends "3"; both other types send "4", and the id key tells them apart.
        params.put("type", type == TYPE_STORE ? "3" : "4");

        // Network work runs on the io scheduler and the callbacks on the Android main thread,
        // which they need because they change view visibility and adapter data.
        Subscription subscription = NetworkUtils.getApiService()
                .getStoresconfiguration(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(clz, false) {
                    @Override
                    public void _onSuccess(BaseArrayResult<FacilitiesListBean> result) {
                        // An empty result hides the whole layout.
                        if (EmptyUtils.isEmpty(result)) {
                            setVisibility(GONE);
                            return;
                        }
                        ArrayList<FacilitiesListBean> data = result.getList();
                        if(EmptyUtils.isNotEmpty(result)){
                            setData(data);
                        }else{
                            setVisibility(GONE);
                        }
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        // The subscription is added to clz's list, so clz holds every request started through this
        // view.
        clz.getSubscriptions().add(subscription);
    }

    public void setData(List<FacilitiesListBean> beans) {
        if (EmptyUtils.isNotEmpty(beans) && beans.size() > 0) {
            setVisibility(VISIBLE);
            // With count 6, a list of 6 or fewer is shown as is and the click listener is cleared,
            // so no cell toggles.
            if (beans.size() <= count) {
                mAdapter.setOnItemClickListener(null);
                mAdapter.setNewData(beans);
            } else {
                formatData(beans);
                // Every new long list starts collapsed, even if the previous one was expanded.
                isOpen = false;
                mAdapter.setNewData(closeList);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the last cell, which is always the marker entry, toggles; with 9
                        // items that is position 5 when collapsed and position 9 when expanded.
                        if (position == adapter.getItemCount() - 1) {
                            if (isOpen) {
                                mAdapter.setNewData(closeList);
                                isOpen = false;
                            } else {
                                mAdapter.setNewData(openList);
                                isOpen = true;
                            }
                        }
                    }
                });
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Tracks whether openList or closeList is currently shown; both lists are rebuilt by
     * formatData on each long setData.
     */
    private boolean isOpen;
    private ArrayList<FacilitiesListBean> closeList;
    private ArrayList<FacilitiesListBean> openList;

    private void formatData(List<FacilitiesListBean> datas) {
        closeList = new ArrayList<>();
        openList = new ArrayList<>();
        // Needs datas.size() greater than count, which setData guarantees; with count 6 the first
        // 5 items are taken and the marker fills the sixth cell, so the collapsed grid is exactly
        // one row.
        for (int i = 0; i < count - 1; i++) {
            FacilitiesListBean bean = datas.get(i);
            closeList.add(bean);
        }
        closeList.add(new FacilitiesListBean("更多"));
        // The full list keeps every item, so 9 items give 10 cells including the "收起" marker.
        openList.addAll(datas);
        openList.add(new FacilitiesListBean("收起"));
    }


    @Override
    public void bindData(final int position, final BaseViewHolder holder, final FacilitiesListBean item) {
        holder.setText(R.id.tv_name, item.getKey());
        // Markers are recognised only by their key text, so a real item whose key equals either
        // string gets marker styling too.
        if ("收起".equals(item.getKey())) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.facilities_more);
            holder.setTextColor(R.id.tv_name, UiUtils.getColor(R.color.red_DC6B2F));
        } else if ("更多".equals(item.getKey())) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.facilities_more);
            holder.setTextColor(R.id.tv_name, UiUtils.getColor(R.color.red_DC6B2F));
        } else {
            holder.setTextColor(R.id.tv_name, UiUtils.getColor(R.color.black_707070));
            // Real items load their picture from getPicBig into the cell's icon; markers use a
            // fixed local image instead.
            ImageLoaderManager.getLoader().load(item.getPicBig(), holder.<ImageView>getView(R.id.iv_icon));
        }
    }

    @Override
    public int bindListViewLayout() {
        return R.layout.item_facilities_layout;
    }
}
