/*
 * Carries a captcha id and its image as a base64 String, both null until filled.
 */
package com.valmelin.land.tenant.bean;

/**
 * 图形验证码：id 随用户输入一起提交，base64 为验证码图片
 */
public class GetPicCodeResult {

    private String id;
    private String base64;

    public String getId() {
        return id;
    }

    public String getBase64() {
        return base64;
    }
}
