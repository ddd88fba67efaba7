/*
 * Serves the tenant's own account pages through a single shared instance. All methods but
 * uploadImage fill a string map, turn it into a request body through NetworkUtils, call the
 * matching API service endpoint and map the response with HttpResultFunc; uploadImage sends a
 * multipart file part and maps with HttpResultForImageFunc. Every method returns an Observable
 * subscribed on the io scheduler and observed on the Android main thread. Many calls read the
 * current house id and contract id from SPHelper preferences and the user id from SpCache or
 * UserInfoManager, so those values must be stored before the calls, or the requests carry whatever
 * those stores return instead.
 */
package com.valmelin.land.tenant.mvp.model;

import com.valmelin.land.tenant.bean.ContactHousekeeperBean;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.help.UserInfoManager;
import com.valmelin.land.tenant.utils.NetworkUtils;
import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.entity.hf.AboutOurBean;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.MyRoommateBean;
import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.network.net.HttpResultForImageFunc;
import com.teltanor.network.net.HttpResultFunc;
import com.teltanor.tool.cache.SpCache;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineModel {

    /**
     * Created lazily by getInstance and held in a static field; the private constructor leaves
     * getInstance as the only way to obtain it.
     */
    private static MineModel INSTANCE;

    private MineModel() {

    }

    /**
     * The whole check-and-create runs while holding the lock on MineModel.class, so concurrent
     * first calls end up sharing one instance.
     */
    public static MineModel getInstance() {
        synchronized (MineModel.class) {
            if (INSTANCE == null) {
                synchronized (MineModel.class) {
                    INSTANCE = new MineModel();
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Unlike most methods here, the user id comes from the caller rather than from a stored
     * session value.
     */
    public Observable<SelectRoomBean> selectRoom(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return NetworkUtils.getApiService().selectRoom(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<SelectRoomBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The house id is read from preferences at call time, so changing the stored current house
     * before calling changes which house's ticketing info is fetched.
     */
    public Observable<MyTicketingBean> getTicketingInfo(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        map.put("type", type);
        return NetworkUtils.getApiService().getTicketingInfo(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<MyTicketingBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the user id stored in SpCache under user_userid; the returned String is whatever
     * HttpResultFunc maps the response to.
     */
    public Observable<String> accountCancel() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        return NetworkUtils.getApiService().accountCancel(NetworkUtils.getRequestBody(map))
                .map(new HttpResultFunc<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * House id and user id come from stored values and isDelete is fixed to "1"; the eight caller
     * arguments are sent unchanged under keys named after the parameters.
     */
    public Observable<String> updateTicketingInfo(String type, String titleType, String titleName, String taxNumber, String address, String
            phone, String bankName, String bankAccount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        map.put("isDelete", "1");
        map.put("type", type);
        map.put("titleType", titleType);
        map.put("titleName", titleName);
        map.put("taxNumber", taxNumber);
        map.put("address", address);
        map.put("phone", phone);
        map.put("bankName", bankName);
        map.put("bankAccount", bankAccount);
        return NetworkUtils.getApiService().updateTicketingInfo(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shares the getMyBillList endpoint with getHistoryBillList; the two requests differ only in
     * needType, "1" here and "2" there, while house, user and contract ids are read the same way.
     */
    public Observable<MyBillBean> getPendingBillList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        map.put("contractId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_contract_id"));
        map.put("needType", "1");
        return NetworkUtils.getApiService().getMyBillList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<MyBillBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyBillBean> getHistoryBillList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        map.put("userId", SpCache.getInstance().getString("user_userid"));
        map.put("contractId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_contract_id"));
        map.put("needType", "2");
        return NetworkUtils.getApiService().getMyBillList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<MyBillBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The file is sent as one multipart part whose form field name and file name are both
     * file.getName(), so a file named avatar.jpg becomes field avatar.jpg with filename
     * avatar.jpg. A null file throws NullPointerException on file.getName() before any request is
     * built. The response is mapped with HttpResultForImageFunc rather than HttpResultFunc.
     */
    public Observable<ImageBean> uploadImage(File file) {
        MediaType mediaType = MediaType.parse("text/x-markdown; charset=utf-8");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(file.getName(), file.getName(), RequestBody.create(mediaType, file));
        return NetworkUtils.getApiService().uploadImg(filePart)
                // 处理返回对象
                .map(new HttpResultForImageFunc<ImageBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 切回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The user id comes from UserInfoManager rather than SpCache, and nickname and pic are sent as
     * given; unlike PersonDataModel.updateUserInfo, no token field is added.
     */
    public Observable<String> updateUserInfo(String nickname, String pic) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("nickname", nickname);
        map.put("pic", pic);
        return NetworkUtils.getApiService().setUserInfo(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines the user id from UserInfoManager with the current contract and house ids from
     * preferences; the response is mapped to an array result of MyRoommateBean.
     */
    public Observable<BaseArrayResult<MyRoommateBean>> getMyRoommate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("contractId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_contract_id"));
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        return NetworkUtils.getApiService().getMyRoommate(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<BaseArrayResult<MyRoommateBean>>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends only the user id, with no house or contract id.
     */
    public Observable<MyContractBean> getMyContractList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserInfoManager.getInstance().getUserId());
        return NetworkUtils.getApiService().getMyContractList(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<MyContractBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's fengzhiwieId is sent under the same key, with status fixed to "1".
     */
    public Observable<String> applyForRenewal(String fengzhiwieId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fengzhiwieId", fengzhiwieId);
        map.put("status", "1");
        return NetworkUtils.getApiService().applyForRenewal(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<String>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the request body from an empty map.
     */
    public Observable<AboutOurBean> aboutOur() {
        HashMap<String, String> map = new HashMap<>();
        return NetworkUtils.getApiService().aboutOur(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<AboutOurBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取联系管家信息
     */
    public Observable<ContactHousekeeperBean> contactHousekeeper() {
        HashMap<String, String> map = new HashMap<>();
        // Only the current house id from preferences is sent.
        map.put("houseId", SPHelper.getStringSF(UIUtils.getContext(), "key_current_house_id"));
        return NetworkUtils.getApiService().contactHousekeeper(NetworkUtils.getRequestBody(map))
                // 处理返回对象层
                .map(new HttpResultFunc<ContactHousekeeperBean>())
                // 将线程切换到子线程
                .subscribeOn(Schedulers.io())
                // 返回主线程
                .observeOn(AndroidSchedulers.mainThread());
    }
}
