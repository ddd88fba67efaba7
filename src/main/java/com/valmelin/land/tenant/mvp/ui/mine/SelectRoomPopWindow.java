/*
 * Shows a popup list of the user's rooms, fetched from the server, and lets the user pick the
 * current one. The constructor sets the layout and immediately posts the request. On the UI
 * thread, the response is filtered to lead rooms when isLead is set and cached in SPHelper.
 * setSelectHomeItem then marks and saves the current room, and setData builds the adapter. Picking
 * an item checks only that row, rewrites the current-house keys, re-caches the list, posts
 * "select_room" on BusManager and dismisses. RecommendFriendActivity reads these same keys and
 * listens for that post.
 */
package com.valmelin.land.tenant.mvp.ui.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.global.NetUrlConstants;
import com.valmelin.land.tenant.mvp.adapter.SelectRoomAdapter;
import com.valmelin.land.tenant.utils.UIUtils;
import com.google.gson.Gson;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.entity.hf.SelectRoomResultBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;
import com.teltanor.ui.dialog.checkurl.DebuggerManager;
import com.teltanor.ui.pop.base.BasePopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class SelectRoomPopWindow extends BasePopupWindow {

    /**
     * Path appended to the domain currently chosen in DebuggerManager.
     */
    public static final String SELECT_ROOM = "/v2/compact/chengzu/appMyHouse";

    private Activity mContext;
    private RecyclerView mRecyclerView;
    /**
     * Selects both the lead-only filter and which cache key (key_select_lead_room_list or
     * key_select_room_list) the list is stored under.
     */
    private boolean isLead = false;

    /**
     * Same as passing false for isLead: every room is listed and cached under
     * key_select_room_list.
     */
    public SelectRoomPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.layout_recyclerview);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        initData();
    }


    /**
     * @param isLead  是否只显示 isLead 为 "1" 的房间
     */
    public SelectRoomPopWindow(Activity context, boolean isLead) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.layout_recyclerview);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.isLead = isLead;
        initData();
    }

    private void initData() {
        getRoomList();
    }

    private void getRoomList() {
        JSONObject json = new JSONObject();
        String userId = SpCache.getInstance().getString("user_userid");
        json.put("userId", userId);
        json.put("gcid", NetUrlConstants.GC_ID);
        // Gson writes the JSONObject as a map, giving a body of the form
        // {"userId":...,"gcid":...}.
        String bodyStr = new Gson().toJson(json);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, bodyStr);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("OkhHttp", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Each call builds its own client with 60-second connect, write and read timeouts, and
        // logs full request and response bodies under the tag "OkhHttp".
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60,
                TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(DebuggerManager.getInstance().getCurrentDoamin() + SELECT_ROOM).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so only the body read and parsing happen here;
                // the list and view work is posted to the UI thread.
                String msg = response.body().string();
                Gson gson = new Gson();
                // Parse errors, including a response without a result, are caught here and end the
                // handler with nothing cached. Exceptions inside the posted Runnable are not
                // covered.
                try {
                    SelectRoomResultBean mSelectRoomResultBean = gson.fromJson(msg, SelectRoomResultBean.class);
                    final List<SelectRoomBean.ListBean> list = mSelectRoomResultBean.getResult().getList();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(isLead){
                                // A null list becomes empty before filtering, so the lead cache is
                                // always written, possibly with an empty list, before the early
                                // return.
                                List<SelectRoomBean.ListBean> mData = getLeadRoomList(list == null ? new ArrayList<SelectRoomBean.ListBean>() : list);
                                SPHelper.setDeviceData(UIUtils.getContext(), "key_select_lead_room_list", mData);
                                if (mData == null || mData.size() <= 0) {
                                    return;
                                }
                                // Checked flags and current-house keys are set before the adapter
                                // is built, so the first draw already shows the selection.
                                setSelectHomeItem(mData);
                                setData(mData);

                            }else{
                                // The unfiltered list is cached as received, even when it is null
                                // or empty.
                                SPHelper.setDeviceData(UIUtils.getContext(), "key_select_room_list", list);
                                if (list == null || list.size() <= 0) {
                                    return;
                                }
                                setSelectHomeItem(list);
                                setData(list);
                            }
                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

    private void setData(final List<SelectRoomBean.ListBean> list) {
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // More than three rooms caps the list at 270 dp and lets it scroll; five rooms gives 270
        // dp, while two rooms wrap to their content.
        if (list.size() > 3) {
            layoutParams.height = UIUtils.dip2Px(270);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        mRecyclerView.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        SelectRoomAdapter mAdapter = new SelectRoomAdapter(R.layout.item_select_room, list);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped row ends up checked, and every other row is
                // cleared.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(position).setChecked(true);
                    } else {
                        list.get(i).setChecked(false);
                    }
                }

                // The discount amount is saved only for lead rooms; picking another room leaves
                // the previous value in place.
                if ("1".equals(list.get(position).getIsLead())) {//如果是leader才保存优惠金额
                    SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_discount_money", list.get(position).getLessMoney());
                }
                SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_item_id", list.get(position).getHouseItemId());
                SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_contract_id", list.get(position).getContractId());
                SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_id", list.get(position).getId());
                SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_title", list.get(position).getName());
                SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_content", list.get(position).getRoomTypeName() + "-" + list.get(position).getHouseInfo());
                SPHelper.setDeviceData(UIUtils.getContext(), "key_current_house_bean", list.get(position));

                // Re-caches the list with its new checked flags under the key that matches this
                // popup's mode.
                if(isLead){
                    SPHelper.setDeviceData(UIUtils.getContext(), "key_select_lead_room_list", list);
                }else{
                    SPHelper.setDeviceData(UIUtils.getContext(), "key_select_room_list", list);
                }
                // Posts before dismissing, so RecommendFriendActivity sees the new room together
                // with the keys just written.
                BusManager.getBus().post("select_room", list.get(position));
                dismiss();
            }
        });
    }

    /**
     * Marks the room whose contract id matches the saved one; for example, with saved id B and ids
     * [A, B, C], position 1. With no saved id, or if no id matches, the first room is checked and
     * saved as current. The list must not be empty.
     */
    private List<SelectRoomBean.ListBean> setSelectHomeItem(List<SelectRoomBean.ListBean> list) {
        String currentContractId = SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_contract_id");
        int selectPosition = 0;
        // With no saved id, only the first room is set checked; flags already set on other rooms
        // are not cleared.
        if (TextUtils.isEmpty(currentContractId)) {
            list.get(0).setChecked(true);
            selectPosition = 0;
        } else {
            selectPosition = -1;
            // If several rooms share the saved contract id, each of them stays checked and the
            // last match becomes the saved position.
            for (int j = 0; j < list.size(); j++) {
                if (currentContractId.equals(list.get(j).getContractId())) {
                    selectPosition = j;
                    list.get(j).setChecked(true);
                } else {
                    list.get(j).setChecked(false);
                }
            }
            if (selectPosition < 0) {
                selectPosition = 0;
                list.get(0).setChecked(true);
            }
        }
        // Writes the same current-house keys as an item click, except the discount amount.
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_item_id", list.get(selectPosition).getHouseItemId());
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_contract_id", list.get(selectPosition).getContractId());
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_id", list.get(selectPosition).getId());
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_title", list.get(selectPosition).getName());
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_content", list.get(selectPosition).getRoomTypeName() + "-" + list.get(selectPosition).getHouseInfo());
        SPHelper.setDeviceData(UIUtils.getContext(), "key_current_house_bean", list.get(selectPosition));
        // Returns the same list instance, changed in place.
        return list;
    }

    /**
     * 获取当前合同下可推荐的房间
     */

    public List<SelectRoomBean.ListBean> getLeadRoomList(List<SelectRoomBean.ListBean> mData2){
        // Same filter as RecommendFriendActivity.getLeadRoomList: a new list of the rooms whose
        // isLead is "1", in order, with the input unchanged.
        List<SelectRoomBean.ListBean> mData = new ArrayList<>();
        for (int i = 0; i < mData2.size(); i++) {
            if("1".equals(mData2.get(i).getIsLead())){
                mData.add(mData2.get(i));
            }
        }
        return mData;
    }

}
