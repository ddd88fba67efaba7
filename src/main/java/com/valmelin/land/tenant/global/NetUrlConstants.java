/*
 * Gathers network settings: environment flags, server hosts, share-page bases, a group id, and a
 * builder for the recommend-friend share link. ADD_DEF_URLSs pairs a label with each host for
 * IpModel-based host selection. The remaining fields are plain constants. Only
 * getRecommendFriendUrl reads stored user data at call time.
 */
package com.valmelin.land.tenant.global;

import com.valmelin.land.tenant.utils.UIUtils;
import com.sytarix.baselib.utils.SPHelper;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.ui.dialog.checkurl.IpModel;

import java.util.ArrayList;

public class NetUrlConstants {

    // true测试环境, false生产环境
    public static final boolean IS_TEST = false;

    // true测试环境跳微信支付, false生产环境
    public static final boolean IS_TEST_FOR_PAY = false;



    /**
     * Filled in by an anonymous subclass's instance initializer. The API_HOST_LOCATION values it
     * uses are compile-time constants, so they are already set even though they are declared
     * below.
     */
    public static ArrayList<IpModel> ADD_DEF_URLSs = new ArrayList<IpModel>() {
        {
            add(new IpModel("生产" , "https://pms.rental.example"));
            add(new IpModel("测试" , "https://pmstest.rental.example"));
            add(new IpModel("测试员甲" , API_HOST_LOCATION_1));
            add(new IpModel("测试员乙" , API_HOST_LOCATION_2));
            add(new IpModel("测试员丙" , API_HOST_LOCATION_3));

        }
    };

    public static  final String API_HOST_LOCATION_1 = "http://192.168.11.172:52001";
    public static  final String API_HOST_LOCATION_2 = "http://192.168.1.69:52001";
    public static  final String API_HOST_LOCATION_3 = "http://172.30.49.185:52001";

    public static  final String API_HOST_TEST = "https://pmstest.rental.example";
    public static final String API_HOST = "https://pms.rental.example";
    public static final String IMG_HOST =  "https://pms.rental.example" ;
    public static final String API_HOST_STORE_URL =  "https://wechat.rental.example/homeCenter/housedetailed.html?" ;
    public static final String API_HOST_ROOM_TYPE_URL =  "https://wechat.rental.example/homeCenter/housetypejieshao.html?" ;

    //集团id
    public static final String GC_ID = "0100011";


    public static final String BASE_SHARE_URL = "https://wechat.rental.example";


    /**
     * Builds the share link from BASE_SHARE_URL plus query parameters. These are the user id from
     * SpCache, the current house item and contract ids read through SPHelper with the app context,
     * the isShow argument, and a fixed isPhone=1. The stored values are read on every call, so the
     * link reflects the current user and house.
     */
    public static String getRecommendFriendUrl(String isShow){
        return   BASE_SHARE_URL + "/ldxShare/share.html?userId="+ SpCache.getInstance().getString("user_userid") + "&houseItemId="+SPHelper.getStringSF(UIUtils.getContext(),"key_current_house_item_id")+"&isShow="+isShow+"&isPhone=1"+"&contractId="+SPHelper.getStringSF(UIUtils.getContext(),"key_current_house_contract_id");
    }
}
