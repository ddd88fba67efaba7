/*
 * Sends the two server requests of the rental data step: submitting a signing together with its
 * co-tenant list, and checking that a co-resident's ID number and name belong together. Each
 * method puts its values into a string map and turns it into a request body through NetworkUtils.
 * The call runs on the io scheduler, its reply is mapped through HttpResultFunc, and results reach
 * the attached IRentDataView on the Android main thread. Each Subscription is added to the view's
 * subscription collection, so a view must be reachable through getV() before either method is
 * called.
 */
package com.valmelin.land.tenant.ui.signing.p;

import com.valmelin.land.tenant.bean.CoResidentInfo;
import com.valmelin.land.tenant.bean.SendCodeResult;
import com.valmelin.land.tenant.bean.SignInfo;
import com.valmelin.land.tenant.ui.signing.v.IRentDataView;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.teltanor.network.exception.JesException;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.network.net.JesSubscribe;
import com.teltanor.tool.parse.GsonUtil;
import com.teltanor.ui.base.in.XPresent;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentDataPresenter extends XPresent<IRentDataView> {


    public void toSignContract(SignInfo signInfo, boolean isNew) {

        HashMap<String, String> map = new HashMap<>();

        map.put("userId", signInfo.getUserId());
        map.put("houseId", signInfo.getHouseId());
        map.put("realName", signInfo.getRealName());
        map.put("idNum", signInfo.getIdNum());
        map.put("emergencyName", signInfo.getEmergencyName());
        map.put("emergencyPhone", signInfo.getEmergencyPhone());
        // Concatenating with an empty string turns the relation value into text, so a value of 2
        // is sent as "2"; renewFlag below is converted the same way.
        map.put("emergencyPeoRelation", signInfo.getEmergencyPeoRelation() + "");
        map.put("payTypeId", signInfo.getPayTypeId());
        map.put("zukeSource", signInfo.getSource());
        map.put("startTimeAndEndTime", signInfo.getStartTimeAndEndTime());
        map.put("renewFlag", signInfo.getRenewFlag() + "");
        map.put("homeAddress", signInfo.getHomeAddress());
        map.put("postalCode", signInfo.getPostalCode());
        // The contract id goes under exactly one of two keys: with isNew true and id "A1" the map
        // holds newChengzuId=A1 and no chengzuId, otherwise chengzuId=A1.
        if (isNew)
            map.put("newChengzuId", signInfo.getChengzuId());
        else
            map.put("chengzuId", signInfo.getChengzuId());

        // Co-tenants travel as one JSON string inside the flat map, because every value in this
        // map is a String.
        map.put("cotenantList", GsonUtil.getInstance().toJson(signInfo.getCotenantList()));


        Subscription subscription = NetworkUtils
                .getApiService()
                .toSignContract(NetworkUtils.getRequestBody(map))

                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<String>(getV(), false) {

                    @Override
                    public void _onSuccess(String result) {

                        getV().onSigningSuccess(result);
                    }

                    // Both the success text and the failure exception are forwarded to the view
                    // unchanged, and the view decides what to show.
                    @Override
                    public boolean onCustomError(JesException e) {

                        getV().onSigningFail(e);

                        return false;
                    }
                });


        getV().getSubscriptions().add(subscription);
    }

    /**
     * The same CoResidentInfo object is handed back in both callbacks, so the view can tell which
     * co-resident a reply belongs to when several checks are running.
     */
    public void checkIdentityAndName(final CoResidentInfo mCoResidentInfo) {

        HashMap<String, String> map = new HashMap<>();

        map.put("identity", mCoResidentInfo.getCardNum());
        map.put("name", mCoResidentInfo.getName());

        Subscription subscription = NetworkUtils
                .getApiService()
                .checkIdentityAndName(NetworkUtils.getRequestBody(map))

                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JesSubscribe<SendCodeResult>(getV(), true) {

                    // The SendCodeResult body is not read; any successful reply counts as a match
                    // and reports true.
                    @Override
                    public void _onSuccess(SendCodeResult result) {
                        getV().onCheckTongZhuRen(mCoResidentInfo, true);

                    }

                    @Override
                    public boolean onCustomError(JesException e) {
                        getV().onCheckTongZhuRen(mCoResidentInfo, false);
                        return false;
                    }
                });


        getV().getSubscriptions().add(subscription);
    }


}
