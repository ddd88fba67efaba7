/*
 * Declares the program's HTTP endpoints as a Retrofit interface, from which Retrofit generates an
 * implementation that builds and sends each request. All methods except the upload and the
 * download POST a caller-built JSON RequestBody and return an RxJava 1 Observable of a
 * ResponseModel that wraps the endpoint's own bean, sometimes inside a second BaseResult,
 * BaseArrayResult or BaseResutlList layer. Every request except the download also carries a
 * non-standard urlname header, valued img for the upload and api for the rest. The methods share
 * no state and impose no call order; each one maps to a single request.
 */
package com.valmelin.land.tenant.net;

import com.valmelin.land.tenant.bean.CheapProjectRoomListBean;
import com.valmelin.land.tenant.bean.CheapRoomListBean;
import com.valmelin.land.tenant.bean.CollectionListInfo;
import com.valmelin.land.tenant.bean.ContactHousekeeperBean;
import com.valmelin.land.tenant.bean.ContractDetails;
import com.valmelin.land.tenant.bean.EnterpriseRoomLinkBean;
import com.valmelin.land.tenant.bean.FacilitiesListBean;
import com.valmelin.land.tenant.bean.FirstPaymentBean;
import com.valmelin.land.tenant.bean.GetPicCodeResult;
import com.valmelin.land.tenant.bean.HouseListBean;
import com.valmelin.land.tenant.bean.MakeAppointmentListInfo;
import com.valmelin.land.tenant.bean.MapHouseListBean;
import com.valmelin.land.tenant.bean.PaymentDetails;
import com.valmelin.land.tenant.bean.PaymentType;
import com.valmelin.land.tenant.bean.QueryOrderResult;
import com.valmelin.land.tenant.bean.QueryYuyueResult;
import com.valmelin.land.tenant.bean.RecommendListBean;
import com.valmelin.land.tenant.bean.RenewalRentBean;
import com.valmelin.land.tenant.bean.ReserveInfo;
import com.valmelin.land.tenant.bean.ReserveListInfo;
import com.valmelin.land.tenant.bean.RoomDetailBean;
import com.valmelin.land.tenant.bean.RoomTypeDetailsBean;
import com.valmelin.land.tenant.bean.SendCodeResult;
import com.valmelin.land.tenant.bean.SigningBean;
import com.valmelin.land.tenant.bean.StoresDetailsBean;
import com.valmelin.land.tenant.bean.StoresInfo;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.bean.ValueAddedServiceBean;
import com.valmelin.land.tenant.bean.ZhangDanHeTongStatus;
import com.valmelin.land.tenant.bean.base.BaseArrayResult;
import com.valmelin.land.tenant.bean.base.BaseResult;
import com.valmelin.land.tenant.bean.base.BaseResutlList;
import com.valmelin.land.tenant.bean.base.CollectionBean;
import com.valmelin.land.tenant.pay.model.OrderInfo;
import com.sytarix.baselib.entity.BannerBean;
import com.sytarix.baselib.entity.ImageBean;
import com.sytarix.baselib.entity.hf.AboutOurBean;
import com.sytarix.baselib.entity.hf.AreaBean;
import com.sytarix.baselib.entity.hf.HouseTypeListBean;
import com.sytarix.baselib.entity.hf.MeterBean;
import com.sytarix.baselib.entity.hf.MyBillBean;
import com.sytarix.baselib.entity.hf.MyContractBean;
import com.sytarix.baselib.entity.hf.MyRoommateBean;
import com.sytarix.baselib.entity.hf.MyTicketingBean;
import com.sytarix.baselib.entity.hf.SelectRoomBean;
import com.sytarix.baselib.entity.hf.ServiceListBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockBean;
import com.sytarix.baselib.entity.hf.SmartDoorLockPasswordBean;
import com.sytarix.baselib.entity.hf.StoryListBean;
import com.sytarix.baselib.entity.hf.SubwaysBean;
import com.sytarix.baselib.entity.home.CitysBean;
import com.sytarix.baselib.entity.mine.EvaluateKeyBean;
import com.teltanor.network.entity.ResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Every path begins with a slash, so Retrofit resolves it against the root of the base URL's host
 * and drops any path segment the base URL has; the host itself comes from the Retrofit instance's
 * base URL.
 */
public interface APIService {
    @Multipart
    @Headers("urlname:img")
    @POST("/UploadHouseServlet?server=upload&")
    Observable<ImageBean>uploadImg(@Part MultipartBody.Part body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/location/city/getHouseItemCityList")
    Observable<ResponseModel<CitysBean>> getCityList(@Body RequestBody body);

    /**
     * getCheapRoomList further down posts to this same path. The two differ only in the bean the
     * reply is parsed into, so the caller chooses the parsed shape by choosing the method.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_house_item_quick")
    Observable<ResponseModel<HouseListBean>> getSearchList(@Body RequestBody body);

    /**
     * The items sit two levels deep, ResponseModel then BaseArrayResult, whereas getStoresDetails
     * puts its bean directly in ResponseModel. A subscriber must therefore unwrap both layers
     * before it reaches any StoresInfo.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_hot_house_item")
    Observable<ResponseModel<BaseArrayResult<StoresInfo>>> getStoresList(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_app_item_detail")
    Observable<ResponseModel<StoresDetailsBean>> getStoresDetails(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_type/get_app_roomType_detail")
    Observable<ResponseModel<RoomTypeDetailsBean>> getRoomTypeDetails(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/spread/cotton_banner/get_app_list")
    Observable<ResponseModel<BannerBean>> getBanner(@Body RequestBody body);

    /**
     * The reply is parsed into ReserveInfo rather than a plain String, so a caller reads the
     * deposit fields off that bean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_schedule_deposit")
    Observable<ResponseModel<ReserveInfo>> getReserveMoney(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_trading_area_list")
    Observable<ResponseModel<AreaBean>> getAreaData(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/subways/subways/get_line_station_subways")
    Observable<ResponseModel<SubwaysBean>> getSubwaysData(@Body RequestBody body);

    /**
     * Like getStoresList, this reply is wrapped twice and yields an array of FacilitiesListBean
     * once both layers are removed.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/houseDictAppData/getBaseInfo")
    Observable<ResponseModel<BaseArrayResult<FacilitiesListBean>>> getStoresconfiguration(@Body RequestBody body);

    /**
     * This one adds a BaseResult layer between ResponseModel and RoomDetailBean, so its unwrapping
     * differs from getRoomTypeDetails just above.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/house/get_app_house_detail")
    Observable<ResponseModel<BaseResult<RoomDetailBean>>> getRoomDetails(@Body RequestBody body);

    /**
     * getReserveOrder uses this same path. Here the reply payload is read as a String, while
     * getReserveOrder reads it as BaseResult<OrderInfo>; the method picked decides which shape
     * Gson or whatever converter is installed must produce.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/house/house_reserve_acp")
    Observable<ResponseModel<String>> getReserve(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_house_item_simpleinfofrom_map")
    Observable<ResponseModel<MapHouseListBean>> getMapHouseList(@Body RequestBody body);

    /**
     * Only a String comes back, so anything the caller needs beyond success or failure must come
     * from the ResponseModel wrapper.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/web/wechat_item/yu_yue")
    Observable<ResponseModel<String>> makeAppointment(@Body RequestBody body);


    /**
     * The password, SMS-code and third-party logins and the phone binding below all return
     * UserInfo, so one subscriber type can finish whichever of these routes was taken.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/login")
    Observable<ResponseModel<UserInfo>> login(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/vcodeLogin")
    Observable<ResponseModel<UserInfo>> loginBySMSCode(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/loginByThirdParty")
    Observable<ResponseModel<UserInfo>> loginByThirdParty(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/bindPhone")
    Observable<ResponseModel<UserInfo>> bindPhone(@Body RequestBody body);
    /**
     * Reading the profile still uses POST with a JSON body, like every api endpoint here, so the
     * caller must build a body even for this lookup.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/userInfo")
    Observable<ResponseModel<UserInfo>> getUserInfo(@Body RequestBody body);

    /**
     * The reset reply is parsed as UserInfo, while updatePassword's reply is only a String, so
     * only this path hands back a user bean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/forgetPwd")
    Observable<ResponseModel<UserInfo>> findPassword(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/modifyPwd")
    Observable<ResponseModel<String>> updatePassword(@Body RequestBody body);

    /**
     * Adding and cancelling a favourite both reply with a String, so neither gives back the
     * updated favourite state; isCollection is the call that returns a CollectionBean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_item_collection/insert")
    Observable<ResponseModel<String>> collect(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_item_collection/cancelCollection")
    Observable<ResponseModel<String>> cancelCollect(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_item_collection/getByPhone")
    Observable<ResponseModel<CollectionBean>> isCollection(@Body RequestBody body);
    /**
     * The list arrives inside BaseResutlList inside ResponseModel, the same two-layer shape as
     * getReserveList and makeAppointmentList below.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_item_collection/getCollectionList")
    Observable<ResponseModel<BaseResutlList<CollectionListInfo>>> getCollectionList(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/saveInfo")
    Observable<ResponseModel<String>> setUserInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/web/wechat_item/get_book_list_by_phone")
    Observable<ResponseModel<BaseResutlList<ReserveListInfo>>> getReserveList(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/web/wechat_item/get_customer_list")
    Observable<ResponseModel<BaseResutlList<MakeAppointmentListInfo>>> makeAppointmentList(@Body RequestBody body);
    /**
     * This call and the next three all reply with BaseResult<OrderInfo>, so one handler can take
     * the order from any of them; they differ only in path and in the body the caller builds.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/payBill")
    Observable<ResponseModel<BaseResult<OrderInfo>>>getOrderStr(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/payFirstBill")
    Observable<ResponseModel<BaseResult<OrderInfo>>>getFirstPaymentOrder(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/balance/table_balance_sheet/pay_late_fee_app")
    Observable<ResponseModel<BaseResult<OrderInfo>>>getLateFeeOrderStr(@Body RequestBody body);
    /**
     * Same path as getReserve above, parsed here into an order rather than a String.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/house/house_reserve_acp")
    Observable<ResponseModel<BaseResult<OrderInfo>>>getReserveOrder(@Body RequestBody body);

    /**
     * The status comes back as QueryOrderResult directly in ResponseModel, without the BaseResult
     * layer the four order calls above use.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/costpay/chinaums/bill_query")
    Observable<ResponseModel<QueryOrderResult>>queryOrderStatus(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/getDiscountDesc")
    Observable<ResponseModel<BaseArrayResult<PaymentType>>>getPaymentInfo(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/rentservice/value_added_service/insert")
    Observable<ResponseModel<String>>reserveService(@Body RequestBody body);
    /**
     * Sending the code replies with only a String, while the image code call just below returns a
     * GetPicCodeResult bean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/sendVCode")
    Observable<ResponseModel<String>>getCode(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/graphVCode")
    Observable<ResponseModel<GetPicCodeResult>>graphVCode(@Body RequestBody body);
    /**
     * Setting a password replies with UserInfo, like the login calls, unlike updatePassword's
     * String.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/setPwd")
    Observable<ResponseModel<UserInfo>>setPassword(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/appMyContract")
    Observable<ResponseModel<ContractDetails>>geMytCountractInfo(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/billDetail")
    Observable<ResponseModel<PaymentDetails>>getBillDetail(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/firstPayMoney")
    Observable<ResponseModel<FirstPaymentBean>>getFirstpayment(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/room_type/get_roomType_by_map_item_id")
    Observable<ResponseModel<HouseTypeListBean>>getHouseTypeList(@Body RequestBody body);
    /**
     * The roommates come back as an array two layers deep, ResponseModel then BaseArrayResult.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/appMyRoommate")
    Observable<ResponseModel<BaseArrayResult<MyRoommateBean>>>getMyRoommate(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/myMeter/getMeter")
    Observable<ResponseModel<MeterBean>>getWaterMeterOrWattHourMeter(@Body RequestBody body);
    /**
     * The three lock calls from here and sendSMSForLock after them use the same mylock path
     * prefix; only the info and password lookups return beans, while the update and the SMS reply
     * with a String.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/mylock/selLockInFo")
    Observable<ResponseModel<SmartDoorLockBean>>getDoorLockInfo(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/mylock/selLockPwd")
    Observable<ResponseModel<SmartDoorLockPasswordBean>>getDoorLockPassword(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/mylock/updateLockPwd")
    Observable<ResponseModel<String>>updateDoorLockPassword(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/mylock/sendSMS")
    Observable<ResponseModel<String>>sendSMSForLock(@Body RequestBody body);

    /**
     * The reply is parsed into SendCodeResult, the same type checkIdentityAndName returns further
     * down, while signingCheckInfo just below only returns a String.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/contract/bestsign/sendCheckIdCardAndNameMsg")
    Observable<ResponseModel<SendCodeResult>>signingSendCode(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/contract/bestsign/checkIdCardAndName")
    Observable<ResponseModel<String>>signingCheckInfo(@Body RequestBody body);
    /**
     * The reply is a plain String, so the call itself gives the caller no user bean back.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/cancel")
    Observable<ResponseModel<String>> accountCancel(@Body RequestBody body);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url() String fileUrl);

    /**
     * The reply type is the nested MyContractBean.ListBean, the same element type that
     * getMyContractList's MyContractBean holds.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/contractTemplatePrint")
    Observable<ResponseModel<MyContractBean.ListBean>>contractTemplatePrint(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/appContractList")
    Observable<ResponseModel<MyContractBean>>getMyContractList(@Body RequestBody body);

    /**
     * SelectRoomBean, MyBillBean and MyTicketingBean for this and the next two calls sit directly
     * in ResponseModel with no extra layer.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/appMyHouse")
    Observable<ResponseModel<SelectRoomBean>>selectRoom(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/appBalanceList")
    Observable<ResponseModel<MyBillBean>>getMyBillList(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/invoice/get_by_house_id")
    Observable<ResponseModel<MyTicketingBean>>getTicketingInfo(@Body RequestBody body);

    /**
     * Saving the invoice details returns only a String, so the caller re-reads them with
     * getTicketingInfo if it needs the stored values.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/invoice/updateOrInsert")
    Observable<ResponseModel<String>>updateTicketingInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/zhongliang/customer_story/get_list")
    Observable<ResponseModel<StoryListBean>>getTenantStoryList(@Body RequestBody body);

    /**
     * This get and the save below share the app_publish_notice path; the get returns a
     * ZhangDanHeTongStatus bean and the save only a String.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/app_publish_notice/get")
    Observable<ResponseModel<ZhangDanHeTongStatus>>getZhangDanHeTongStatus(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/app_publish_notice/save")
    Observable<ResponseModel<String>>saveZhangDanHeTongStatus(@Body RequestBody body);

    /**
     * The service types come back as an array two layers deep, ResponseModel then BaseArrayResult.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/zhongliang/value_added_service_config/get_service_type")
    Observable<ResponseModel<BaseArrayResult<ValueAddedServiceBean>>>getValueAddedServiceList(@Body RequestBody body);

    //缴费续租
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/get_link_man")
    Observable<ResponseModel<BaseResult<RenewalRentBean>> >getRenewalRentData(@Body RequestBody body);
    /**
     * Same path as getSearchList; here the reply is parsed into CheapRoomListBean instead of
     * HouseListBean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/item/house_item/get_house_item_quick")
    Observable<ResponseModel<CheapRoomListBean>>getCheapRoomList(@Body RequestBody body);
    /**
     * Unlike getCheapRoomList, this uses a separate focus_house path and its own
     * CheapProjectRoomListBean type.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/focus_house/get_app_teJia_list")
    Observable<ResponseModel<CheapProjectRoomListBean>>getProjectCheapRoomList(@Body RequestBody body);

        /**
         * Returns SendCodeResult, matching signingSendCode, so the same handler can read either
         * reply.
         */
        @Headers({ "Content-Type: application/json; charset=utf-8","urlname:api" })
        @POST("/v2/contract/bestsign/checkIdentityAndName")
        Observable<ResponseModel<SendCodeResult>> checkIdentityAndName(@Body RequestBody body);


    /**
     * The cleaning calls here and the repair calls from getRepairServiceList on form two parallel
     * sets: each list returns ServiceListBean, and each delete, reservation and score call returns
     * a String. One list view and one action handler can therefore serve both.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_clean/get_list")
    Observable<ResponseModel<ServiceListBean>> getCleanUpList(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_clean/delete_by_id")
    Observable<ResponseModel<String>> deleteCleaningService(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_clean/reservation")
    Observable<ResponseModel<String>> appointCleaningService(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_clean/score")
    Observable<ResponseModel<String>> evaluateCleaningService(@Body RequestBody body);
    /**
     * Same shape as getCleanUpList, under the table_web_repair path instead of table_clean.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_web_repair/get_list")
    Observable<ResponseModel<ServiceListBean>> getRepairServiceList(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_web_repair/delete_by_id")
    Observable<ResponseModel<String>> deleteRepairService(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_web_repair/reservation")
    Observable<ResponseModel<String>> appointRepairService(@Body RequestBody body);
    /**
     * Scoring a repair replies with a String, like evaluateCleaningService.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/table_web_repair/score")
    Observable<ResponseModel<String>> evaluateRepairService(@Body RequestBody body);

    /**
     * EnterpriseRoomLinkBean sits directly in ResponseModel, like most of the single-bean calls.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/company/app_link/getForApp")
    Observable<ResponseModel<EnterpriseRoomLinkBean>> getEnterpriseHomeInfo(@Body RequestBody body);

    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/zhongliang/zl_about_us/get")
    Observable<ResponseModel<AboutOurBean>> aboutOur(@Body RequestBody body);

    /**
     * SigningBean is the only payload of this call, with no BaseResult layer in between.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/onlineSignningPre")
    Observable<ResponseModel<SigningBean>> getSigningInfo(@Body RequestBody body);


    /**
     * ContactHousekeeperBean arrives directly in ResponseModel, so no extra layer needs
     * unwrapping.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/itemPhone")
    Observable<ResponseModel<ContactHousekeeperBean>> contactHousekeeper(@Body RequestBody body);

    /**
     * RecommendListBean sits directly in ResponseModel, with no extra layer to unwrap.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/recommend/oldBringNewRecord/recommendList")
    Observable<ResponseModel<RecommendListBean>>recommendList(@Body RequestBody body);

    /**
     * Registration replies with UserInfo, the same type the login calls return, so its reply can
     * go through the same handling.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/renter/register")
    Observable<ResponseModel<UserInfo>>registered(@Body RequestBody body);

    /**
     * This call and applyForRenewal both reply with only a String, so a caller learns just success
     * or failure from the wrapper.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/phoneinsert")
    Observable<ResponseModel<String>>toSignContract(@Body RequestBody body);
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/compact/chengzu/renew_apply_status_update")
    Observable<ResponseModel<String>>applyForRenewal(@Body RequestBody body);

    /**
     * The submission reply is a String, so nothing but the ResponseModel wrapper reports the
     * outcome.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/app/complaint_letter/complaints_and_suggestions")
    Observable<ResponseModel<String>>complaintAndSuggestions(@Body RequestBody body);

    /**
     * The reply is parsed into EvaluateKeyBean, a baselib entity type rather than one of this
     * package's beans.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/rentservice/evaluation_button/get_list")
    Observable<ResponseModel<EvaluateKeyBean>>getEvaluateKey(@Body RequestBody body);

    /**
     * The reply is parsed into QueryYuyueResult directly inside ResponseModel.
     */
    @Headers({"Content-Type: application/json; charset=utf-8", "urlname:api"})
    @POST("/v2/house/house/get_rent_houseIds")
    Observable<ResponseModel<QueryYuyueResult>>queryYuyue(@Body RequestBody body);

}
