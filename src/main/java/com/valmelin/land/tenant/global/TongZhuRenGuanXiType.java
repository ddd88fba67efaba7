package com.valmelin.land.tenant.global;

/**
 * Relation of the emergency contact to the signer. type is the code the server uses ("1" to "5"
 * in RenewalRentBean), numbered from 1 in the order RentDataActivity lists them.
 */
public enum TongZhuRenGuanXiType {
    FUMU("父母", 1),
    ZINV("子女", 2),
    PEIOU("配偶", 3),
    QINSHU("亲属", 4),
    PENGYOU("朋友", 5);

    String name;
    int type;

    TongZhuRenGuanXiType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
