/*
 * Wraps the tenant app's cleaning, repair, complaint, upload, door-lock and meter endpoints as
 * RxJava Observables for presenters. Each method packs its arguments, plus any user id, phone or
 * current house id it reads from local caches, into a request body. It then calls the shared API
 * service from NetworkUtils and unwraps the reply with HttpResultFunc, or HttpResultForImageFunc
 * for uploads. The network call runs on the IO scheduler and results arrive on the Android main
 * thread. The Observables are cold, so no request is sent until a caller subscribes.
 */
package com.valmelin.land.tenant.mvp.model;

import com.alibaba.fastjson.JSONObject;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.entity.hf.MeterBean;
import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockPasswordBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.net.HttpResultForImageFunc;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.tool.cache.SpCache;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no per-request state; the only field is the shared instance, so one object serves every
 * presenter that calls getInstance.
 */
public class ServiceModel {
    private static ServiceModel INSTANCE;

    private ServiceModel() {

    }

    /**
     * Creation runs under the class lock, so concurrent first calls still produce a single
     * instance; every call takes that lock, even after the instance exists.
     */
    public static ServiceModel getInstance() {
        synchronized (ServiceModel.class) {
            if (INSTANCE == null) {
                synchronized (ServiceModel.class) {
                    INSTANCE = new ServiceModel();
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Sends the given house id with the user id cached in SpCache under "user_userid". The
     * pipeline is cold, so building it sends nothing until someone subscribes.
     */
    public Observable<ServiceListBean> getCleanUpList(String houseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        return NetworkUtils.getApiService()
                .getCleanUpList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request shape as getCleanUpList, including the cached "userId", and the same
     * ServiceListBean result; only the API endpoint differs.
     */
    public Observable<ServiceListBean> getRepairServiceList(String houseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        return NetworkUtils.getApiService()
                .getRepairServiceList(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the list calls, the user id comes from the caller and is sent under the lowercase key
     * "userid", and picList travels as one string field.
     */
    public Observable<String> appointCleaningService(String expectCompletionTime, String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("expectCompletionTime", expectCompletionTime);
        map.put("userid", userid);
        map.put("houseId", houseId);
        map.put("repairServiceContent", repairServiceContent);
        map.put("customer", customer);
        map.put("phone", phone);
        map.put("picList", picList);
        return NetworkUtils.getApiService()
                .appointCleaningService(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Field for field the same body as appointCleaningService, posted to the repair endpoint; the
     * two share key names, so a renamed key must be changed in both.
     */
    public Observable<String> appointRepairService(String expectCompletionTime, String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("expectCompletionTime", expectCompletionTime);
        map.put("userid", userid);
        map.put("houseId", houseId);
        map.put("repairServiceContent", repairServiceContent);
        map.put("customer", customer);
        map.put("phone", phone);
        map.put("picList", picList);
        return NetworkUtils.getApiService()
                .appointRepairService(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses a fastjson JSONObject instead of the String map used elsewhere, because ids is a List
     * and a String-to-String map cannot hold it.
     */
    public Observable<String> evaluateCleaningService(String id, String grade, String gradeContent, List<String> ids) {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("grade", grade);
        object.put("gradeContent", gradeContent);
        object.put("ids", ids);
        return NetworkUtils.getApiService()
                .evaluateCleaningService(NetworkUtils.getRequestBody(object))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same evaluation body as evaluateCleaningService, sent to the repair evaluation endpoint.
     */
    public Observable<String> evaluateRepairService(String id, String grade, String gradeContent, List<String> ids) {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("grade", grade);
        object.put("gradeContent", gradeContent);
        object.put("ids", ids);
        return NetworkUtils.getApiService()
                .evaluateRepairService(NetworkUtils.getRequestBody(object))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same fields as the appointment calls except that no expectCompletionTime is sent.
     */
    public Observable<String> complaintAndSuggestions(String userid, String houseId, String repairServiceContent, String customer, String phone, String picList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        map.put("houseId", houseId);
        map.put("repairServiceContent", repairServiceContent);
        map.put("customer", customer);
        map.put("phone", phone);
        map.put("picList", picList);
        return NetworkUtils.getApiService()
                .complaintAndSuggestions(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads one file as a multipart part and unwraps the reply with HttpResultForImageFunc,
     * which yields an ImageBean rather than going through HttpResultFunc.
     */
    public Observable<ImageBean> uploadImage(File file) {
        // The part is labelled text/x-markdown whatever the file holds, so the server receives
        // that content type for image uploads too.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        // The file's own name is both the form field name and the filename, so a file named a.jpg
        // is sent as field "a.jpg" with filename "a.jpg".
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN,
                        file));
        return NetworkUtils.getApiService()
                .uploadImg(body)
                .map(new HttpResultForImageFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取门锁信息
    public Observable<SmartDoorLockBean> getDoorLockInfo() {
        // The house comes from the shared-preferences key "key_current_house_id", so the result
        // follows whichever house was last stored there, not a parameter.
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        return NetworkUtils.getApiService()
                .getDoorLockInfo(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //获取门锁密码
    public Observable<SmartDoorLockPasswordBean> getDoorLockPassword(String lockId, String lockType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lockId", lockId);
        map.put("lockType", lockType);
        // The phone is read from SpCache at call time, under the same "user_phone" key that
        // sendSMSForLock and updateDoorLockPassword use.
        map.put("phone", SpCache.getInstance().getString("user_phone"));
        return NetworkUtils.getApiService()
                .getDoorLockPassword(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //短信验证码发送
    public Observable<String> sendSMSForLock() {
        // Sends only the cached phone; pairs with updateDoorLockPassword, which posts a code
        // together with that same cached phone.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", SpCache.getInstance().getString("user_phone"));
        return NetworkUtils.getApiService()
                .sendSMSForLock(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改密码
    public Observable<String> updateDoorLockPassword(String code, String lockId, String oldPassword, String newPassword, String lockType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        // The phone is re-read here rather than passed in, so if the cached "user_phone" changes
        // between sendSMSForLock and this call, the code is posted with a different number.
        map.put("phone", SpCache.getInstance().getString("user_phone"));
        map.put("lockId", lockId);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("lockType", lockType);
        return NetworkUtils.getApiService()
                .updateDoorLockPassword(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取表计数据
     * @param type
     * @return
     */
    public Observable<MeterBean> getWaterMeterOrWattHourMeter(String type) {
        HashMap<String, String> map = new HashMap<>();
        // Like getDoorLockInfo, the house id is read from "key_current_house_id"; type is passed
        // through exactly as the caller gives it.
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        map.put("type", type);
        return NetworkUtils.getApiService()
                .getWaterMeterOrWattHourMeter(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
