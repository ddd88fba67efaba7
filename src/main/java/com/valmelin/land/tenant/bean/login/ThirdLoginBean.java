/*
 * Carries the account details from a third-party login authorization. It is Serializable, so it
 * can be put in an Intent or Bundle extra as a whole. type holds the platform code as a string.
 */
package com.valmelin.land.tenant.bean.login;

import java.io.Serializable;

/**
 * 第三方登录授权得到的账号信息，type：2 微博，3 QQ
 */
public class ThirdLoginBean implements Serializable {

    /**
     * The platform's account id; together with type it identifies the third-party account.
     */
    private String openId;
    private String type;
    private String userName;
    /**
     * The avatar address as the platform reported it.
     */
    private String userIcon;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
