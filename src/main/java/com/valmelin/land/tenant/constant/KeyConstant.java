/*
 * Shared string key names for passing or storing values about contracts, houses, door locks,
 * cities, room lists and third-party login. Interface fields are implicitly public static final,
 * so every caller reads the same constant. Changing a key's value means anything written under the
 * old string is no longer found under the new one.
 */
package com.valmelin.land.tenant.constant;

public interface KeyConstant {

    /**
     * 当前合同的id
     */
    String KEY_CURRENT_CONTRACT_ID = "key_current_contract_id";

    /**
     * 意向房源的id
     */
    String KEY_CURRENT_HOUSE_ID = "key_current_house_id";

    /**
     * Its value is distinct from KEY_CURRENT_HOUSE_ID, so both can be carried side by side without
     * overwriting each other.
     */
    String KEY_CURRENT_HOUSE_ITEM_ID = "key_current_house_item_id";

    /**
     * 意向房源的标题
     */
    String KEY_CURRENT_HOUSE_TITLE = "key_current_house_title";

    /**
     * 门锁的类型
     */
    String KEY_DOOR_LOCK_TYPE = "key_door_lock_type";

    /**
     * 门锁的id
     */
    String KEY_DOOR_LOCK_ID = "key_door_lock_id";


    /**
     * 当前房源的id
     */
    String KEY_HOUSE_ID = "key_house_id";

    /**
     * 门锁的密码
     */
    String KEY_DOOR_LOCK_PASSWORD = "key_door_lock_password";

    /**
     * 城市 id
     */
    String KEY_CITY_ID = "cityid";
    /**
     * 城市name
     */
    String KEY_CITY_NAME = "cityname";

    /**
     * Key for a first-launch flag, kept separate from the login and contract keys.
     */
    String KEY_IS_FIRST_APP = "key_is_first_app";

    String KEY_CLOSE_CURRENT_ACTIVITY = "key_close_current_activity";

    /**
     * The lead-room and room-list keys have different values, so both selections can be carried
     * together.
     */
    String KEY_SELECT_LEAD_ROOM_LIST = "key_select_lead_room_list";
    String KEY_SELECT_ROOM_LIST = "key_select_room_list";
    /**
     * 标识第三方登录是否是从 绑定页面进去的  1是，0不是
     */
    String KEY_FROM_SETTING = "key_from_setting";
    /**
     * 登录成功返回的LoginBean
     */
    String KEY_THIRD_LOGIN_BEAN = "key_third_login_bean";
    /**
     * 第三方登录进入注册页面时的标识  1-时， 表示 已经有密码--注册-绑定 2-没有密码--设置密码-绑定-登录 3-有密码--登录-绑定
     */
    String THIRD_LOGIN_IS_HAVE_PWD = "third_login_is_have_pwd";

    /**
     * 当签约时的主合同和补充合同的合同id
     */
    String KEY_CURRENT_HOUSE_CONTRACT_ID = "key_current_house_contract_id";
    /**
     * 签约时抵扣的金额
     */
    String KEY_CURRENT_HOUSE_DISCOUNT_MONEY = "key_current_house_discount_money";

    /**
     * 签约时的合同信息
     */
    String KEY_CURRENT_HOUSE_CONTENT = "key_current_house_content";
    /**
     * Key for a whole house bean, as opposed to the plain id, title, contract id and discount
     * values under the neighbouring keys.
     */
    String KEY_CURRENT_HOUSE_BEAN = "key_current_house_bean";


    /**
     * 合同对应的bean
     */
    String KEY_HTML_ACTIVITY_BEAN = "key_html_activity_bean";
}
