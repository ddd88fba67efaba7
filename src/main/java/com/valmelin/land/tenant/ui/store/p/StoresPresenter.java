/*
 * Serves IStoresView screens with store details, room type details, store configuration,
 * collection add, cancel and status, and a query whose house id list goes to queryYuyueSuccess.
 * Each method builds a string map, converts it with NetworkUtils.getRequestBody and unwraps the
 * response with HttpResultFunc. Each method then runs the request on the IO scheduler and delivers
 * the result on the main thread to one view callback. Every subscription is added to the view's
 * subscription list. The second JesSubscribe argument is true for details and collection changes
 * and false for configuration, status and the house id query.
 */
package com.valmelin.land.tenant.ui.store.p;

import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.QueryYuyueResult;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.ui.store.v.IStoresView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresPresenter extends XPresent<IStoresView> {


    /**
     * 门店详情
     */
    public void getStoresDetails(String storesId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", storesId);
        // A failed request reaches the empty _onError, so callBackStoresDetails is only called on
        // success.
        Subscription subscription = NetworkUtils.getApiService().getStoresDetails(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<StoresDetailsBean>(getV(),true) {
                    @Override
                    public void _onSuccess(StoresDetailsBean storesDetailsBean) {
                        getV().callBackStoresDetails(storesDetailsBean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    /**
     * Sends the room type id under roomTypeId. RoomTypeDetailsActivity2 calls this from initData
     * and fills its header from callBackRoomTypeDetails.
     */
    public void getRoomTypeInfo(String roomTypeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomTypeId", roomTypeId);
        Subscription subscription = NetworkUtils.getApiService().getRoomTypeDetails(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<RoomTypeDetailsBean>(getV() ,true) {
                    @Override
                    public void _onSuccess(RoomTypeDetailsBean roomTypeDetailsBean) {
                        getV().callBackRoomTypeDetails(roomTypeDetailsBean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    public void getStoresConfiguration(String houseItemId, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseItemId", houseItemId);
        map.put("type", type);
        // The parsed facilities list is received but the success handler is empty, so no view
        // callback is made.
        Subscription subscription = NetworkUtils.getApiService().getStoresconfiguration(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<BaseArrayResult<FacilitiesListBean>>(getV(), false) {
                    @Override
                    public void _onSuccess(BaseArrayResult<FacilitiesListBean> facilitiesListBeans) {

                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        getV().getSubscriptions().add(subscription);
    }


    public void addAndCancelCollection(String id, final boolean isAdd, int collectionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("collectionType", String.valueOf(collectionType));
        // collectionType selects the id key: 1 sends houseItemId, and any other value sends
        // roomTypeId. RoomTypeDetailsActivity2 passes 2, so its id goes out as roomTypeId.
        if (1 == collectionType) {
            map.put("houseItemId", id);
        } else {
            map.put("roomTypeId", id);
        }
        map.put("phone", UserInfoManager.getInstance().getPhone());
        Subscription subscription = null;
        // isAdd picks the collect or cancelCollect endpoint. Both success paths report isAdd back,
        // so the view shows the requested state once the server accepts it.
        if (isAdd) {
            subscription = NetworkUtils.getApiService().collect(NetworkUtils.getRequestBody(map))
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JesSubscribe<String>(getV(), true) {
                        @Override
                        public void _onSuccess(String s) {
                            getV().callBackCollect(isAdd);
                        }

                        @Override
                        public void _onError(JesException e) {

                        }
                    });

        } else{
            subscription = NetworkUtils.getApiService().cancelCollect(NetworkUtils.getRequestBody(map))
                    .map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new JesSubscribe<String>(getV(), true) {
                        @Override
                        public void _onSuccess(String s) {
                            getV().callBackCollect(isAdd);
                        }

                        @Override
                        public void _onError(JesException e) {

                        }
                    });
        }
        // subscription starts as null, but both branches assign it before this line.
        getV().getSubscriptions().add(subscription);
    }


    public void isCollection(String id, int collectionType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", UserInfoManager.getInstance().getPhone());
        // Uses the same key rule as addAndCancelCollection, 1 for houseItemId and otherwise
        // roomTypeId, along with the logged-in user's phone.
        if (1 == collectionType) {
            map.put("houseItemId", id);
        } else {
            map.put("roomTypeId", id);
        }
        map.put("collectionType", String.valueOf(collectionType));
        Subscription subscription = NetworkUtils.getApiService().isCollection(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<CollectionBean>(getV(), false) {
                    @Override
                    public void _onSuccess(CollectionBean collectionBean) {
                        // The CollectionBean is passed through unchanged. The activity reads
                        // getCollection from it to set its isCollection field.
                        getV().callBackCollectStatus(collectionBean);
                    }

                    @Override
                    public void _onError(JesException e) {

                    }
                });
        getV().getSubscriptions().add(subscription);
    }


    public void queryYuyue(String houseItemId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", UserInfoManager.getInstance().getPhone());
        // The houseItemId argument is sent under the key roomTypeId.
        map.put("roomTypeId", houseItemId);
        Subscription subscription = NetworkUtils.getApiService().queryYuyue(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<QueryYuyueResult>(getV(), false) {
                    @Override
                    public void _onSuccess(QueryYuyueResult queryYuyueResult) {
                        // Only the success path is overridden here, and the house ids from the
                        // result go straight to the view.
                        getV().queryYuyueSuccess(queryYuyueResult.getHouseIds());
                    }
                });
        getV().getSubscriptions().add(subscription);

    }
}
