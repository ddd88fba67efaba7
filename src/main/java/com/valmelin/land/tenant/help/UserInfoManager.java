/*
 * Keeps the signed-in user's profile and token in one in-memory UserInfo mirrored to SpCache, and
 * judges login state from that object. The constructor loads the cached values, so mUserInfo is
 * set before any save method runs. login and logout change the stored data and then post the same
 * "login" bus event, so listeners must re-read the state. Getters prefer the in-memory object and
 * fall back to SpCache when it counts as empty.
 */
package com.valmelin.land.tenant.help;

import android.content.Context;
import android.text.TextUtils;

import com.valmelin.land.tenant.R;
import com.valmelin.land.tenant.bean.UserInfo;
import com.valmelin.land.tenant.login.view.LoginMainActivity;
import com.sytarix.baselib.utils.blankj.Utils;
import com.teltanor.tool.cache.SpCache;
import com.teltanor.tool.event.BusManager;

public class UserInfoManager {

    private static UserInfoManager instance;

    /**
     * Never null after construction, since the constructor and cleanUpUserInfo both assign an
     * object.
     */
    private UserInfo mUserInfo;

    /**
     * Persisted field keys; cleanUpUserInfo removes all of them except SP_KEY_IS_FIRST_LAUNCH_APP.
     */
    public static final String SP_KEY_USER_PHONE = "user_phone";
    public static final String SP_KEY_USER_AVATAR = "user_avatar";
    public static final String SP_KEY_USER_USERID = "user_userid";
    public static final String SP_KEY_USER_NICK_NAME = "user_nick_name";
    public static final String SP_KEY_IS_FIRST_LOGIN_FOR_CODE = "sp_key_is_first_login_for_code";
    public static final String SP_KEY_IS_FIRST_LAUNCH_APP = "is_first_launch_app";
    public static final String SP_KEY_TOKEN = "token";

    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    private UserInfoManager() {
        getUserInfo();
    }

    /**
     * 检测是否登陆，并且路由到登录界面
     */
    public boolean checkLogin(Context mContext,boolean isSwitch) {
        // A false result means the login screen has already been opened, with isSwitch passed
        // through.
        if (!isLogin()) {
            LoginMainActivity.launch(mContext,isSwitch);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否已经登陆
     *
     * @return true : 已登陆
     * false ：未登陆
     */
    public boolean isLogin() {
        return checkUserInfoIsNotEmpty();
    }

    public void login(UserInfo userInfo) {
        saveLoginInfo(userInfo);
        BusManager.getBus().post("login", "");
    }

    public void logout(Context context) {
        // Clearing comes before the login screen and the event, so anything reacting sees a
        // logged-out state.
        cleanUpUserInfo();
        LoginMainActivity.launch(context,false);
        BusManager.getBus().post("login", "");
    }

    public void cleanUpUserInfo() {
        // An empty object rather than null, because the save methods dereference mUserInfo
        // unchecked.
        mUserInfo = new UserInfo();
        SpCache.getInstance().remove(SP_KEY_USER_PHONE);
        SpCache.getInstance().remove(SP_KEY_USER_AVATAR);
        SpCache.getInstance().remove(SP_KEY_USER_USERID);
        SpCache.getInstance().remove(SP_KEY_USER_NICK_NAME);
        SpCache.getInstance().remove(SP_KEY_IS_FIRST_LOGIN_FOR_CODE);
        SpCache.getInstance().remove(SP_KEY_TOKEN);
    }

    public boolean isFirstLaunchApp() {
        // Defaults to true until updateLaunchStatus writes false; logout does not reset it.
        return SpCache.getInstance().getBoolean(SP_KEY_IS_FIRST_LAUNCH_APP, true);
    }

    public void updateLaunchStatus() {
        SpCache.getInstance().putBoolean(SP_KEY_IS_FIRST_LAUNCH_APP, false);
    }

    public boolean checkUserInfoIsNotEmpty() {
        return (mUserInfo == null || !mUserInfo.isNotEmpty()) ? false : true;
    }

    public UserInfo getUserInfo() {
        // A non-empty in-memory user is returned as is; otherwise it is rebuilt from SpCache, with
        // each missing key read as "".
        if (checkUserInfoIsNotEmpty()) {
            return mUserInfo;
        }
        mUserInfo = new UserInfo();
        mUserInfo.setNickName(SpCache.getInstance().getString(SP_KEY_USER_NICK_NAME, ""));
        mUserInfo.setAvatar(SpCache.getInstance().getString(SP_KEY_USER_AVATAR, ""));
        mUserInfo.setPhone(SpCache.getInstance().getString(SP_KEY_USER_PHONE, ""));
        mUserInfo.setUserId(SpCache.getInstance().getString(SP_KEY_USER_USERID, ""));
        mUserInfo.setIsFirstReg(SpCache.getInstance().getString(SP_KEY_IS_FIRST_LOGIN_FOR_CODE, ""));
        mUserInfo.setToken(SpCache.getInstance().getString(SP_KEY_TOKEN, ""));
        return mUserInfo;
    }

    public String getNickName() {
        if (checkUserInfoIsNotEmpty()) {
            return mUserInfo.getNickName();
        }
        return SpCache.getInstance().getString(SP_KEY_USER_NICK_NAME, "");
    }

    public String getPhone() {
        if (checkUserInfoIsNotEmpty()) {
            return mUserInfo.getPhone();
        }
        return SpCache.getInstance().getString(SP_KEY_USER_PHONE, "");
    }

    public String getAvatar() {
        if (checkUserInfoIsNotEmpty()) {
            return mUserInfo.getAvatar();
        }
        return SpCache.getInstance().getString(SP_KEY_USER_AVATAR, "");
    }

    public String getUserId() {
        if (checkUserInfoIsNotEmpty()) {
            return mUserInfo.getUserId();
        }
        return SpCache.getInstance().getString(SP_KEY_USER_USERID, "");
    }

    public void saveLoginInfo(UserInfo loginResp) {
        // A null response changes nothing; otherwise it is merged through UserInfo.update and each
        // field is written back.
        if (loginResp == null) {
            return;
        }
        mUserInfo.update(loginResp);
        SpCache.getInstance().put(SP_KEY_USER_USERID, mUserInfo.getUserId());
        SpCache.getInstance().put(SP_KEY_USER_PHONE, mUserInfo.getPhone());
        SpCache.getInstance().put(SP_KEY_USER_AVATAR, mUserInfo.getAvatar());
        // An empty nick name stores the title_with_geren text filled with phone characters 5 to
        // 10, so 12345678901 gives 678901; a phone shorter than 11 characters makes substring
        // throw. mUserInfo keeps its empty nick name.
        SpCache.getInstance().put(SP_KEY_USER_NICK_NAME, TextUtils.isEmpty(mUserInfo.getNickName()) ? Utils.getApp().getString(R.string.title_with_geren,mUserInfo.getPhone().substring(5,11)) : mUserInfo.getNickName());
        SpCache.getInstance().put(SP_KEY_TOKEN,mUserInfo.getToken());
        SpCache.getInstance().put(SP_KEY_IS_FIRST_LOGIN_FOR_CODE,mUserInfo.getIsFirstReg());
    }

    public void saveUserId(String userId) {
        // Memory and storage are updated together so the getters' two sources agree.
        mUserInfo.setUserId(userId);
        SpCache.getInstance().put(SP_KEY_USER_USERID, userId);
    }

    public void savePhone(String phone) {
        mUserInfo.setPhone(phone);
        SpCache.getInstance().put(SP_KEY_USER_PHONE, phone);
    }

    public void saveAvatar(String avatar) {
        mUserInfo.setAvatar(avatar);
        SpCache.getInstance().put(SP_KEY_USER_AVATAR, avatar);
    }

    public void saveNickName(String nickName) {
        mUserInfo.setNickName(nickName);
        SpCache.getInstance().put(SP_KEY_USER_NICK_NAME, nickName);
    }
}
