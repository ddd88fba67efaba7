/*
 * Mixes two kinds of string constants: key names such as TITLE_NAME, SERVICE_TYPE and BILL_STATUS,
 * and code values that are compared with data, such as login types, contract statuses and meter
 * types. The codes are strings, so they must be compared with equals. Many different constants
 * share the value "1", and each one only has meaning within its own group.
 */
package com.valmelin.land.tenant.constant;

/**
 * LOING_PWD_CHECK needs 10 to 20 characters drawn from letters, digits and non-word symbols. Its
 * four negative lookaheads each reject a string that lacks one class: a symbol, an uppercase
 * letter, a digit or a lowercase letter. For example, "Abcdefg12!" passes, but "Abcdefgh12" fails
 * because it has no symbol.
 */
public class StringConstants {

    /**
     * 项目名称
     */
    public static final String TITLE_NAME = "title_name";
    /**
     * 服务类型
     */
    public static final String SERVICE_TYPE = "service_type";


    /**智能门锁*/
    public static final String SERVICE_TYPE_SMART_DOOR_LOCK = "service_type_smart_door_lock";
    /**水表*/
    public static final String SERVICE_TYPE_WATER_METER = "service_type_water_meter";

    /**电表*/
    public static final String SERVICE_TYPE_WATT_HOUR_METER = "service_type_watt_hour_meter";


    /**
     * Third-party login type codes are "1" for WeChat, "2" for Weibo and "3" for QQ.
     */
    public static final String THIRD_LOGIN_TYPE_WECHAT = "1";
    public static final String THIRD_LOGIN_TYPE_WEIBO = "2";
    public static final String THIRD_LOGIN_TYPE_QQ = "3";
    /**
     * 合同状态  1-未签约，2-待缴费(可缴租)，3-租住，4-即将入住
     */
    public  static final String CONTRACT_STATUS_NO_SIGNING ="1";
    /**
     * Status "2" is the only status for which rent can be paid.
     */
    public  static final String CONTRACT_STATUS_TO_BE_PAID ="2";
    public  static final String CONTRACT_STATUS_LIVING ="3";
    /**
     * The meter type codes below step by ten, from "10" for water to "50" for middle water.
     */
    public  static final String CONTRACT_STATUS_COMING_IN ="4";

    /**
     * 电子合同
     */
    public  static final String IS_ELE_CONTRACT = "1";

    /**
     * 是否老带新标识  0-不是 1-是
     */
    public  static final String IS_OLD_BELT_NEW= "1";
    /**
     * 账单状态
     */
    public final static String BILL_STATUS = "bill_status";
    /**
     * 水表类型
     */
    public static final String TYPE_WATER_METER = "10";
    /**
     * 热水表类型
     */
    public static final String TYPE_HOT_WATER_METER = "20";
    /**
     * 气表类型
     */
    public static final String TYPE_GAS_METER = "30";
    /**
     * 电表类型
     */
    public static final String TYPE_WATT_HOUR_METER = "40";
    /**
     * 中水表类型
     */
    public static final String TYPE_MIDDLE_WATER_METER = "50";

    /**
     * 评价钥匙 维修
     */
    public static final String TYPE_EVALUATE_KEY_REPAIR = "1";
    /**
     * 评价钥匙 保洁
     */
    public static final String TYPE_EVALUATE_KEY_CLEANUP = "2";

    /**
     * 登录密码正则
     */
    public static final String LOING_PWD_CHECK = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\W]+$)(?![A-Za-z\\W]+$)(?![A-Z0-9\\W]+$)[a-zA-Z0-9\\W]{10,20}$";

    /**
     * 已注册未设置密码---同时也要登录
     */
    public static final String IS_FIRST_LOGIN_BY_CODE= "1";
    /**
     * 非法密码首次登录标识
     */
    public static final String IS_ILLEGALPWD_LOGIN_BY_CODE= "1";

/**
     * 未注册
     */
    public  static final String THIRD_LOGIN_NO_REGISTER = "0";
    /**
     * 推荐好友按钮,控制是否显示
     */
    public static final String RECOMMEND_FRIEND_BUTTON_SHOW = "1";
    /**
     * 推荐好友按钮,控制是否显示
     */
    public static final String RECOMMEND_FRIEND_BUTTON_NOT_SHOW = "0";
}
