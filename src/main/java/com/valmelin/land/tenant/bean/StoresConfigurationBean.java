/*
 * Holds one configuration entry: id and key strings, two picture strings and an ismore flag, all
 * with plain accessors.
 */
package com.valmelin.land.tenant.bean;

public class StoresConfigurationBean {

    private String id;
    private String key;
    /**
     * Primitive boolean, so it reads false until setIsmore(true) is called. The getter keeps the
     * isIsmore spelling.
     */
    private boolean ismore;
    private String picSmall;
    private String picBig;

    public String getPicBig() {
        return picBig;
    }

    public void setPicBig(String picBig) {
        this.picBig = picBig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicSmall() {
        return picSmall;
    }

    public void setPicSmall(String picSmall) {
        this.picSmall = picSmall;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isIsmore() {
        return ismore;
    }

    public void setIsmore(boolean ismore) {
        this.ismore = ismore;
    }
}
