/*
 * Drives the contract screen: it loads the contract list, requests a renewal, and runs a
 * three-step signing flow of sending a code, checking it and fetching the electronic contract
 * address. Each request is subscribed at once, and its Subscription goes into the view's own
 * collection from getV().getSubscriptions() rather than a presenter field. The signing steps form
 * a chain. signingSendCode hands the view a key. signingCheckInfo takes that key with the entered
 * code and, on success, calls contractTemplatePrint itself, which updates the contract and returns
 * it to the view.
 */
package com.valmelin.land.tenant.mvp.presenter;

import com.valmelin.land.tenant.bean.SendCodeResult;
import com.valmelin.land.tenant.mvp.contract.MyContractContract;
import com.valmelin.land.tenant.mvp.model.MineModel;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyContractPresenter extends XPresent<MyContractContract.View> {

    /**
     * Shared model instance from MineModel.getInstance(). The list and renewal calls go through
     * it, while the signing calls go straight to NetworkUtils.getApiService().
     */
    private MineModel mMineModel = MineModel.getInstance();

    public void getMyContractList() {
        Subscription subscription = mMineModel.getMyContractList()
                .subscribe(new JesSubscribe<MyContractBean>(getV(), false) {

                    @Override
                    public void _onError(JesException e) {
                        // A failed list load goes to the view's error page, and no list callback
                        // is made.
                        getV().showErrorPage();
                    }

                    @Override
                    public void _onSuccess(MyContractBean contractBean) {
                        getV().getMyContractListSuccess(contractBean);
                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    public void applyForRenewal(String chengZuId) {
        Subscription subscription = mMineModel.applyForRenewal(chengZuId)
                .subscribe(new JesSubscribe<String>(getV(), true) {
                    @Override
                    public void _onError(JesException e) {

                    }

                    @Override
                    public void _onSuccess(String result) {
                        getV().applyForRenewalSuccess(result);
                    }
                });
        getV().getSubscriptions().add(subscription);
    }

    /**
     * 发送短信
     * @param contract 合同签章信息
     */
    public void signingSendCode(final MyContractBean.ListBean contract) {
        // The request body carries getZukeSfz, getZukePhone and getZukeName of the contract entry,
        // under the keys identity, phone and name.
        Map<String, String> maps = new HashMap<>();
        maps.put("identity", contract.getZukeSfz());
        maps.put("phone", contract.getZukePhone());
        maps.put("name", contract.getZukeName());
        // HttpResultFunc unwraps the raw response. The call runs on the io scheduler and the
        // result is delivered on the Android main thread, so the view callback can touch UI.
        Subscription subscription = NetworkUtils.getApiService().signingSendCode(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<SendCodeResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<SendCodeResult>(getV(), true) {
                    @Override
                    public void _onSuccess(SendCodeResult result) {
                        // Only the key from the response is passed on, together with the same
                        // contract entry, so the view can later call signingCheckInfo with this
                        // key.
                        getV().onSendCodeSuccess(result.getKey(), contract);
                    }
                });
        getV().getSubscriptions().add(subscription);
    }


    /**
     * 核对验证码
     * @param code 验证码
     * @param key key
     * @param signInfo 合同签章signInfo
     */
    public void signingCheckInfo(String code, String key, final MyContractBean.ListBean signInfo) {
        Map<String, String> maps = new HashMap<>();
        maps.put("code", code);
        maps.put("key", key);
        // On success the result string is ignored and the flow moves straight to
        // contractTemplatePrint with the same entry; a failed check never reaches it.
        Subscription subscription = NetworkUtils.getApiService().signingCheckInfo(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(getV(), true) {
                    @Override
                    public void _onSuccess(String s) {
                        contractTemplatePrint(signInfo);
                    }
                });
        getV().getSubscriptions().add(subscription);
    }


    /**
     * 获取合同模板的电子合同地址
     * @param contract 合同签章信息
     */
    public void contractTemplatePrint(final MyContractBean.ListBean contract){
        Map<String, String> maps = new HashMap<>();
        // The contract id is sent under the key chengZuId, the same name applyForRenewal takes as
        // its argument.
        maps.put("chengZuId", contract.getContractId());
        Subscription subscription = NetworkUtils.getApiService().contractTemplatePrint(NetworkUtils.getRequestBody(maps))
                .map(new HttpResultFunc<MyContractBean.ListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<MyContractBean.ListBean>(getV(), true) {

                    @Override
                    public void _onSuccess(MyContractBean.ListBean signInfo) {
                        // Only eleUrl is copied from the response into the caller's entry, which
                        // is changed in place. The other response fields are dropped, and the view
                        // receives the original object.
                        contract.setEleUrl(signInfo.getEleUrl());
                        getV().onContractTemplatePrint(contract);
                    }
                });
        getV().getSubscriptions().add(subscription);
    }
}
