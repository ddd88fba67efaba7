/*
 * Holds the logged-in user's state, shared by the login, registration, third-party login, phone
 * binding and password responses. isNotEmpty decides whether anyone is logged in, and update
 * merges a fresher response into the stored copy without wiping fields that the response left
 * empty.
 */
package com.valmelin.land.tenant.bean;

import android.text.TextUtils;

/**
 * 登录用户信息（登录、注册、第三方登录、绑定手机、找回/设置密码、用户信息接口共用）
 */
public class UserInfo {

    private String userId;
    private String phone;
    private String nickName;
    /**
     * 头像地址
     */
    private String avatar;
    private String token;
    /**
     * "1" 表示首次注册，需要设置密码
     */
    private String isFirstReg;
    /**
     * "1" 表示密码不合规，需要修改
     */
    private String illegalPwd;
    /**
     * 第三方登录："0" 表示该账号还没绑定手机号
     */
    private String isReg;
    /**
     * 第三方登录：账号是否已设置密码
     */
    private boolean havePwd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsFirstReg() {
        return isFirstReg;
    }

    public void setIsFirstReg(String isFirstReg) {
        this.isFirstReg = isFirstReg;
    }

    /**
     * This flag has no setter; outside of deserialization it changes only through update.
     */
    public String getIllegalPwd() {
        return illegalPwd;
    }

    /**
     * Like illegalPwd, this has no setter and changes only through update.
     */
    public String getIsReg() {
        return isReg;
    }

    public boolean isHavePwd() {
        return havePwd;
    }

    /**
     * 已登录的用户必有 userId；空的 UserInfo 表示未登录
     */
    public boolean isNotEmpty() {
        // TextUtils.isEmpty treats both null and "" as empty, so a UserInfo with userId "" also
        // counts as logged out.
        return !TextUtils.isEmpty(userId);
    }

    /**
     * 用新返回的信息覆盖本地信息：只取对方非空的字段，其余保留原值
     */
    public void update(UserInfo info) {
        // info must be non-null. Each string field is replaced only when the incoming value is
        // non-empty. For example, if the stored phone is "138…" and the incoming info has token
        // "abc" and phone null, the token becomes "abc" and the phone is kept.
        if (!TextUtils.isEmpty(info.getUserId())) {
            userId = info.getUserId();
        }
        if (!TextUtils.isEmpty(info.getPhone())) {
            phone = info.getPhone();
        }
        if (!TextUtils.isEmpty(info.getNickName())) {
            nickName = info.getNickName();
        }
        if (!TextUtils.isEmpty(info.getAvatar())) {
            avatar = info.getAvatar();
        }
        if (!TextUtils.isEmpty(info.getToken())) {
            token = info.getToken();
        }
        if (!TextUtils.isEmpty(info.getIsFirstReg())) {
            isFirstReg = info.getIsFirstReg();
        }
        if (!TextUtils.isEmpty(info.getIllegalPwd())) {
            illegalPwd = info.getIllegalPwd();
        }
        if (!TextUtils.isEmpty(info.getIsReg())) {
            isReg = info.getIsReg();
        }
        // A boolean has no empty state, so it is always overwritten; an incoming info that never
        // set havePwd resets it to false.
        havePwd = info.isHavePwd();
    }
}
