/*
 * Handles the cleaning and repair service screens: it loads each service list, rates an entry,
 * fetches the rating keys and deletes an entry. The list and rating calls go through the shared
 * ServiceModel. getEvaluateKey and the two deletes build a request map and call
 * NetworkUtils.getApiService() directly, with io and main-thread schedulers. Cleaning and repair
 * results share view callbacks: getServiceListSuccess for lists, evaluateCleaningServiceSuccess
 * for ratings and deleteSuccess for deletes. The callback itself therefore does not say which kind
 * the data belongs to. Every Subscription is added to mSubscriptions.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.mvp.contract.ServiceContract;
import com.valmelin.land.tenant.mvp.model.ServiceModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;
import com.sytarix.baselib.mvp.BasePresenter;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter<ServiceContract.View> {
    /**
     * Shared ServiceModel instance used by the list and rating calls.
     */
    private ServiceModel mServiceModel = ServiceModel.getInstance();
    @Override
    public void getCleanUpList(String houseItemId) {
        // houseItemId is passed unchanged, and failures reach no view method.
        Subscription subscription = mServiceModel.getCleanUpList(houseItemId)
                .subscribe(new JesSubscribe<ServiceListBean>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(ServiceListBean serviceListBean) {
                        mView.getServiceListSuccess(serviceListBean);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void evaluateCleaningService(String cleaningId, String grade, String evaluate, List<String> evaluateKeyIds) {
        // grade is sent as a String, and the evaluateKeyIds list goes to the model as given.
        Subscription subscription = mServiceModel.evaluateCleaningService(cleaningId, grade, evaluate, evaluateKeyIds)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(String s) {
                        mView.evaluateCleaningServiceSuccess(s);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getRepairServiceList(String houseItemId) {
        // Same flow as getCleanUpList, and the result goes to the same getServiceListSuccess
        // callback.
        Subscription subscription = mServiceModel.getRepairServiceList(houseItemId)
                .subscribe(new JesSubscribe<ServiceListBean>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(ServiceListBean serviceListBean) {
                        mView.getServiceListSuccess(serviceListBean);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void evaluateRepairService(String problemId, String grade, String evaluate, List<String> evaluateKeyIds) {
        // problemId takes the place of cleaningId, and a success is reported through
        // evaluateCleaningServiceSuccess, the callback the cleaning rating also uses.
        Subscription subscription = mServiceModel.evaluateRepairService(problemId, grade, evaluate, evaluateKeyIds)
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(String s) {
                        mView.evaluateCleaningServiceSuccess(s);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void getEvaluateKey(String keyType) {
        Map<String, String> maps = new HashMap<>();
        // status, type and isDelete are sent as strings; status and isDelete are fixed constants,
        // and only type varies with the caller.
        maps.put("status", "0");
        maps.put("type", keyType);
        maps.put("isDelete", "1");
        // The house item id comes from SharedPreferences under key_current_house_item_id via
        // SPHelper and is read when the call is made. The list calls differ: they take houseItemId
        // as an argument.
        maps.put("houseItemId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_item_id"));
        Subscription subscription = NetworkUtils.getApiService().getEvaluateKey(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<EvaluateKeyBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<EvaluateKeyBean>(mView, false) {
                    @Override
                    public void _onSuccess(EvaluateKeyBean result) {
                        mView.getEvaluateKeySuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {
                        // Calling super keeps the default JesSubscribe error handling, the same as
                        // not overriding.
                        super._onError(e);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void deleteRepairService(String problemId) {
        Map<String, String> maps = new HashMap<>();
        // The delete body holds only the entry id under the key id; deleteCleaningService builds
        // the same shape with cleaningId.
        maps.put("id", problemId);
        Subscription subscription = NetworkUtils.getApiService().deleteRepairService(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String result) {
                        mView.deleteSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {
                        super._onError(e);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void deleteCleaningService(String cleaningId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("id", cleaningId);
        Subscription subscription = NetworkUtils.getApiService().deleteCleaningService(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(mView, false) {
                    @Override
                    public void _onSuccess(String result) {
                        // Both deletes report through deleteSuccess with the server's result
                        // string.
                        mView.deleteSuccess(result);
                    }

                    @Override
                    public void _onError(JesException e) {
                        super._onError(e);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
