/*
 * String keys shared by code that passes values between screens and code that saves them locally.
 * Each value is its constant's name in lower case, so every key here differs from the others. A
 * sender and a receiver stay matched only while both refer to the same constant rather than
 * retyping the text. Changing a value leaves anything saved under the old text unreachable through
 * the new key.
 */
package com.sytarix.baselib.constant;

/**
 * Intent跳转兼持久化存储文件的Key
 */
public class Keys {
    /**
     * 用户唯一ID标识
     */
    public static final String USER_ID = "user_id";
    /**
     * SmartRefresh自定义的页面标题
     */
    public static final String SOFT_TEXT_MODULE = "soft_text_module";
    /**
     * 网页url地址
     */
    public static final String HTML_URL = "html_url";
    /**
     * 首次授权标识
     */
    public static final String FIRST_OPEN_APP = "first_open_app";
    /**
     * 权限是否接受
     */
    public static final String HAVE_PERMISSION = "have_permission";
    /**
     * 浏览器页面title，标题
     */
    public static final String PAGE_TITLE = "page_title";
    /**
     * 登录状态
     */
    public static final String LOGIN_STATUS = "login_status";
    /**
     * 首次登录标记
     */
    public static final String FIRST_LOGIN = "first_login";
    /**
     * 棉花圈登录
     */
    public final static String REQUEST_LOGIN_FOR_COTTON_CIRCLE = "request_login_for_cotton_circle";
    /**
     * 登录的实体类LoginBean
     */
    public final static String LOGIN_BEAN = "login_bean";
    /**
     * Level等级的PullRefresh中自定义页面跳转界面的等级名称
     */
    public final static String LEVEL_NAME = "level_name";
    /**
     * LevelActivity启动下的界面活跃时间
     */
    public final static String ACTIVITY_DAYS = "activity_days";
    /**
     * The key carries no doc comment and fixes no value type, so every writer and reader must
     * agree on the type stored under it. A Bundle read with the wrong getter returns that getter's
     * default instead of throwing.
     */
    public final static String SOFT_TEXT_TYPE = "soft_text_type";
    /**
     * 房钱登录用户的昵称
     */
    public final static String NICK_NAME = "nick_name";
    /**
     * 房钱登录用户的手机号
     */
    public final static String USER_PHONE = "user_phone";
    /**
     * 房钱登录用户的头像
     */
    public final static String USER_AVATAR = "user_avatar";
    /**
     * 房钱登录用户的推荐码
     */
    public final static String MY_RECOMMEND_CODE = "my_recommend_code";
    /**
     * Bundle传递过程中的key值本地存储
     */
    public final static String URL_IMAGE = "url_image";
    /**
     * 搜索历史对应的Bundle值的key
     */
    public final static String SEARCH_ID = "search_id";
    /**
     * 搜索历史对应的Bundle值的key
     */
    public final static String SEARCH_NAME = "search_name";
    /**
     * 搜索历史的存储key
     */
    public final static String SEARCH_HISTORY = "search_history";
    /**
     * 房源参数实体的传递
     */
    public final static String HOUSE_DETAIL_BEAN = "house_detail_bean";
    /**
     * 房源详情参数：houseId
     */
    public final static String HOUSE_ID = "house_id";

    /**
     * 管家信息存储
     */
    public final static String MEMBER_BEAN = "member_bean";
    /**
     * 地图搜索中的bundle传递中对于的key
     */
    public final static String MAP_FOR_HOUSE_KEY = "map_for_house_key";
    /**
     * 判断是否为房东
     */
    public final static String IS_OWNER = "is_owner";
    /**
     * 租约ID利用Bundle传递
     */
    public final static String COMPACT_ID = "compact_id";
    /**
     * 租客租约ID利用Bundle传递
     */
    public final static String TENANT_COMPACT_ID = "tenant_compact_id";
    /**
     * 房东租约ID利用Bundle传递
     */
    public final static String OWNER_COMPACT_ID = "owner_compact_id";
    /**
     * 租约列表利用Bundle传递
     */
    public final static String CONTRACT_BEAN_LIST = "contract_bean_list";
    /**
     * 租约列表位置利用Bundle传递
     */
    public final static String CONTRACT_POSITION = "contract_position";
    /**
     * 租赁服务数据
     */
    public final static String TENANT_SERVICE_BEAN = "tenant_service_bean";
    /**
     * 已收藏房源
     */
    public final static String IS_COLLECTION = "is_collection";
}
