/*
 * One co-resident's name, phone, ID type, ID number and sex, all as strings; nothing is parsed or
 * checked here.
 */
package com.sytarix.baselib.entity.hf;

/**
 * 同住人
 */
public class MyRoommateBean {

    private String name;
    private String phone;
    /**
     * 证件类型
     */
    private String idType;
    /**
     * 证件号码
     */
    private String idNo;
    private String sex;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getSex() {
        return sex;
    }
}
