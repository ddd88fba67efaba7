/*
 * One page of the user's favourites, holding either stores or room types depending on the pageType
 * argument. initView picks the adapter, wires up the ListLayout and calls pullRefresh. The
 * ListLayout calls back task, which runs reqData. reqData posts the user's phone and the page
 * type, and the result or the error goes back into the same ListLayout. A tap opens the store or
 * room-type detail screen, chosen by the same mPageType.
 */
package com.valmelin.land.tenant.ui.reserve;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.adapter.CollectionRoomTypeAdapter;
import com.valmelin.land.tenant.adapter.CollectionStoreAdapter;
import com.valmelin.land.tenant.bean.CollectionListInfo;
import com.valmelin.land.tenant.bean.base.BaseResutlList;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.store.RoomTypeDetailsActivity;
import com.valmelin.land.tenant.ui.store.StoresDetailsActivity;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.utils.ui.UiUtils;
import com.teltanor.ui.base.fragment.BaseFragment;
import com.teltanor.ui.common.UniversalItemDecoration;
import com.teltanor.ui.widget.list.ListLayout;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionListFrament extends BaseFragment implements ListLayout.TaskListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument key under which newInstance stores the page type and from which initView reads it.
     */
    public static final String BUNDLE_ARGUMENTS_PAGE_TYPE = "BUNDLE_ARGUMENTS";

    @BindView(R.id.listLayout)
    ListLayout mListLayout;
    private BaseQuickAdapter mAdapter;

    //页面样式选择
    public static final int PAGE_TYPE_STORE = 1;
    /**
     * These values are also sent to the server as collectionType, so 1 requests stores and 2
     * requests room types.
     */
    public static final int PAGE_TYPE_ROOMTYPE = 2;
    private int mPageType;
    private CollectionStoreAdapter mAdapter1;
    private CollectionRoomTypeAdapter mAdapter2;

    public static CollectionListFrament newInstance(int pageType) {
        CollectionListFrament fragment = new CollectionListFrament();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_ARGUMENTS_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_common_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing argument gives 0. Like any value other than PAGE_TYPE_STORE, it selects the
        // room-type adapter.
        mPageType = getArguments().getInt(BUNDLE_ARGUMENTS_PAGE_TYPE, 0);
        if (mPageType == PAGE_TYPE_STORE) {
            mAdapter = new CollectionStoreAdapter();
        } else {
            mAdapter = new CollectionRoomTypeAdapter();
        }

        mListLayout.setTaskListener(this);
        mListLayout.addItemDecoration(new MyUniversalItemDecoration());
        mListLayout.setEmptyImg(R.mipmap.empty_collection);
        mListLayout.setEmptyText("暂无收藏");
        mListLayout.setAdaper(mAdapter);
        mListLayout.addOnItemClickListener(this);
        mListLayout.showLoadingView();
        mListLayout.pullRefresh();
    }

    @Override
    public void task() {
        reqData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes both adapters hold CollectionListInfo items. Store clicks pass id, name
        // and discount, while room-type clicks pass only the id.
        CollectionListInfo item = (CollectionListInfo) adapter.getData().get(position);
        if (mPageType == PAGE_TYPE_STORE) {
            StoresDetailsActivity.launch(getActivity(), item.getId(), item.getHiItemName(), item.getDiscount());
        } else {
            RoomTypeDetailsActivity.launch(getActivity(), item.getId());
        }
    }

    public void reqData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", UserInfoManager.getInstance().getPhone());
        // mPageType is sent as text, so PAGE_TYPE_ROOMTYPE becomes "2".
        params.put("collectionType", mPageType + "");
        Subscription subscription = NetworkUtils.getApiService().getCollectionList(NetworkUtils.getRequestBody(params))
                .map(new HttpResultFunc<BaseResutlList<CollectionListInfo>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseResutlList<CollectionListInfo>>(this, false) {
                    @Override
                    public void _onSuccess(BaseResutlList<CollectionListInfo> result) {
                        // The list from getCollectionList goes straight to setData. On error the
                        // ListLayout switches to its error view instead.
                        List<CollectionListInfo> collectionList = result.getCollectionList();
                        mListLayout.setData(collectionList);
                    }

                    @Override
                    public void _onError(JesException e) {
                        mListLayout.showErrorView();
                    }
                });
        getSubscriptions().add(subscription);

    }

    /**
     * Gives every item a white decoration. Only the first item, at position 0, also gets a top
     * offset of 20dp converted to pixels, which leaves a gap above the list.
     */
    public class MyUniversalItemDecoration extends UniversalItemDecoration {

        @Override
        public Decoration getItemOffsets(int position, int itemCount) {
            ColorDecoration decoration = new ColorDecoration();
            decoration.decorationColor = UiUtils.getColor(R.color.white);
            if (position == 0) {
                decoration.top = UiUtils.dp2px(20.0F);
            }
            return decoration;
        }


    }

}
