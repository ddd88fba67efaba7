/*
 * Holds the key returned when the verification SMS is sent; nothing in this class assigns it, so
 * getKey returns null until the field is filled from outside.
 */
package com.valmelin.land.tenant.bean;

/**
 * 实名校验短信发送结果，key 随验证码一起提交核对
 */
public class SendCodeResult {

    private String key;

    public String getKey() {
        return key;
    }
}
