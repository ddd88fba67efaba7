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

    public void setId(String id) {
        this.id = id;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
