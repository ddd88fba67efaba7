/*
 * Serves the user's "mine" page: room switching, user info, housekeeper contact, contract lists,
 * value-added services and bill/contract status flags. Some requests go through MineModel. Others
 * build a string map and call the API service directly, running on the I/O scheduler and
 * delivering on the main thread. Every subscription goes into mSubscriptions. setSelectHomeItem
 * and getLeadRoomList are synchronous helpers over a room list, and setSelectHomeItem reads and
 * rewrites the stored key_current_house_* values through SPHelper.
 */
package com.valmelin.land.tenant.mvp.presenter;

import android.text.TextUtils;

import com.valmelin.land.tenant.bean.ContactHousekeeperBean;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.bean.ZhangDanHeTongStatus;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.help.RoomInfoManager;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.mvp.contract.MineContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.toast.toast.ToastManager;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.utils.convert.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter<MineContract.View> {
    private MineModel mMineModel = MineModel.getInstance();

    /**
     * 切换房间
     *
     * @param userId
     */
    @Override
    public void selectRoom(String userId) {

        // userId is passed straight to the model, and the returned SelectRoomBean goes to
        // selectRoomSuccess unchanged.
        Subscription subscription = mMineModel.selectRoom(userId)
                .subscribe(new JesSubscribe<SelectRoomBean>(mView, false) {
                    @Override
                    public void _onSuccess(SelectRoomBean bean) {
                        mView.selectRoomSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {
                    }
                });
        mSubscriptions.add(subscription);

    }

    @Override
    public void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The stored "token" value is sent under the joyer_token key. It is read each time this
        // method runs rather than cached in the presenter.
        map.put("joyer_token", SpCache.getInstance().getString("token"));

        Subscription subscription = NetworkUtils.getApiService().getUserInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<UserInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<UserInfo>(mView, false) {
                    @Override
                    public void _onSuccess(UserInfo appUserInfo) {
                        mView.getUserInfoSuccess(appUserInfo);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // The JesException itself is passed through so the view can inspect the
                        // failure.
                        mView.getUserInfoFailed(e);
                    }
                });
        mSubscriptions.add(subscription);


    }

    @Override
    public void contactHousekeeper() {

        Subscription subscription = mMineModel.contactHousekeeper()
                .subscribe(new JesSubscribe<ContactHousekeeperBean>(mView, true) {
                    @Override
                    public void _onSuccess(ContactHousekeeperBean bean) {
                        mView.contactHousekeeperSuccess(bean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });

        mSubscriptions.add(subscription);

    }


    //++++++¤++++++¤++++++¤++++++¤++++++¤++++++¤++++++¤房间+++++++¤++++++¤++++++¤++++++¤++++++¤++++++¤++++++¤

    /**
     * 获取首页选中的item
     *
     * @param roomList
     * @return
     */
    public List<SelectRoomBean.ListBean> setSelectHomeItem(List<SelectRoomBean.ListBean> roomList) {
        // The contract id saved by an earlier call is the selection key. The method overwrites it
        // below with the chosen item's id, so a repeat call with the same list picks the same
        // room.
        String currentContractId = SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_contract_id");
        // roomList must not be empty or null: item 0 is read even when nothing matches. If no item
        // matches the saved id, item 0 is checked and its values are saved.
        int selectPosition = 0;
        // With no saved id only item 0 is set checked; the checked flags of the other items are
        // left as they were.
        if (TextUtils.isEmpty(currentContractId)) {
            //null时选中第一个
            roomList.get(0).setChecked(true);
        } else {
            //不为 null 时根据保存的合同 id 选中
            selectPosition = -1;
            // Every item is visited: a match is checked and every non-match unchecked. If several
            // items share the saved id, all of them end up checked and selectPosition holds the
            // last one. Example: contract ids A, B, C with saved B give flags false, true, false
            // and selectPosition 1.
            for (int i = 0; i < roomList.size(); i++) {
                if (currentContractId.equals(roomList.get(i).getContractId())) {
                    roomList.get(i).setChecked(true);
                    selectPosition = i;
                } else {
                    roomList.get(i).setChecked(false);
                }
            }
            // Example: saved id D with ids A, B, C leaves all flags false, so item 0 is checked
            // and A is saved as the new current contract id.
            if (selectPosition < 0) {
                selectPosition = 0;
                roomList.get(0).setChecked(true);
            }
        }

        // The discount is stored only for an item whose isLead is "1"; for any other item the
        // previously stored discount value stays in place.
        if ("1".equals(roomList.get(selectPosition).getIsLead())) {
            SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_discount_money", roomList.get(selectPosition).getLessMoney());
        }
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_item_id", roomList.get(selectPosition).getHouseItemId());//houseItemId
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_contract_id", roomList.get(selectPosition).getContractId());//contractId
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_id", roomList.get(selectPosition).getId());//hiId
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_title", roomList.get(selectPosition).getName());
        // The content text joins room type name and house info with a dash; for example "Studio"
        // and "20m2" give "Studio-20m2".
        SPHelper.setStringSF(UIUtils.getContext(), "key_current_house_content", roomList.get(selectPosition).getRoomTypeName() + "-" + roomList.get(selectPosition).getHouseInfo());

        // The whole selected bean is stored as well as the individual fields above.
        SPHelper.setDeviceData(UIUtils.getContext(), "key_current_house_bean", roomList.get(selectPosition));

        // The same list instance is returned, with its checked flags updated in place.
        return roomList;
    }


    public void getMyContractList(String type) {


        // type is not sent to the server. It is only echoed with the result to
        // getMyContractListSuccess, so the view knows which caller asked.
        Subscription subscription = mMineModel.getMyContractList()
                .subscribe(new JesSubscribe<MyContractBean>(mView, true) {


                    @Override
                    public void _onSuccess(MyContractBean myContractBean) {
                        mView.getMyContractListSuccess(myContractBean, type);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });


        mSubscriptions.add(subscription);


    }

    /**
     * 获取房间增值服务列表
     */
    @Override
    public void getRoomServiceList() {
        // Without a room item id the method shows an error toast and returns, with no request and
        // no view callback.
        if(EmptyUtils.isEmpty(RoomInfoManager.getInstance().getRoomItemId())){
            ToastManager.error("未获取到房间信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", RoomInfoManager.getInstance().getRoomItemId());


        Subscription subscription = NetworkUtils.getApiService().getValueAddedServiceList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<BaseArrayResult<ValueAddedServiceBean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<ValueAddedServiceBean>>(mView, false) {
                    @Override
                    public void _onSuccess(BaseArrayResult<ValueAddedServiceBean> valueAddedServiceBean) {
                        // A null wrapper reaches the view as an empty ArrayList instead of null.
                        mView.getRoomServiceSuccess(valueAddedServiceBean != null ? valueAddedServiceBean.getList() : new ArrayList<>());
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * 获取 isLead 为 1 的房间条目
     *
     * @param roomList
     * @return
     */
    public List<SelectRoomBean.ListBean> getLeadRoomList(List<SelectRoomBean.ListBean> roomList) {
        // Builds a new list and leaves roomList untouched. Order is kept, and an empty input gives
        // an empty result; a null roomList throws NullPointerException at size().
        List<SelectRoomBean.ListBean> mData = new ArrayList<>();
        for (int i = 0; i < roomList.size(); i++) {
            if ("1".equals(roomList.get(i).getIsLead())) {
                mData.add(roomList.get(i));
            }
        }
        return mData;
    }


    /**
     * 获取账单、合同状态
     */
    public void getZhangDanHeTongStatus(String type){

        HashMap<String, String> map = new HashMap<>();
        // The user id comes from UserInfoManager at call time. type is not sent; it is only passed
        // back with the result to ZhangDanHeTongSuccess.
        map.put("userId", UserInfoManager.getInstance().getUserId());

        Subscription subscription = NetworkUtils.getApiService().getZhangDanHeTongStatus(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<ZhangDanHeTongStatus>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<ZhangDanHeTongStatus>(mView,false) {

                    @Override
                    public void _onSuccess(ZhangDanHeTongStatus bean) {
                        mView.ZhangDanHeTongSuccess(bean, type);
                    }

                });

        mSubscriptions.add(subscription);

    }


    /**
     * 保存账单、合同状态
     *
     * @param type 类型 1账单 2合同
     */
    public void saveZhangDanHeTongStatus(String type) {

        HashMap<String, String> map = new HashMap<>();
        // The caller's type is translated for the server: "1" (bill) sends "1" and "2" (contract)
        // sends "0". Any other value sends only userId, with no type key.
        if ("1".equals(type)) {
            map.put("type", "1");
        } else if ("2".equals(type)) {
            map.put("type", "0");
        }
        map.put("userId", UserInfoManager.getInstance().getUserId());

        Subscription subscription = NetworkUtils.getApiService().saveZhangDanHeTongStatus(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(mView,false) {

                    @Override
                    public void _onSuccess(String bean) {

                    }
                });

        mSubscriptions.add(subscription);

    }

}
