/*
 * Carries a single itemPhone string through a getter and setter, with no logic.
 */
package com.valmelin.land.tenant.bean;

public class  ContactHousekeeperBean {
    private String itemPhone;

    public String getItemPhone() {
        return itemPhone;
    }

    public void setItemPhone(String itemPhone) {
        this.itemPhone = itemPhone;
    }
}
