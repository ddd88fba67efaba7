/*
 * Lists identity-document kinds, each pairing a display label with its string code, from "1" to
 * "4".
 */
package com.valmelin.land.tenant.global;

public enum CardType {


    SFZ("身份证","1"),
    HZ("护照", "2"),
    GATXZ("港澳通行证", "3"),
    WWTBZ("台湾同胞证", "4");

    String name;
    String type;

    CardType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
