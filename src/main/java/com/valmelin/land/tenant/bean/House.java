/*
 * Wraps just a room id in a Serializable object, the only bean here with a setter for its id.
 */
package com.valmelin.land.tenant.bean;

import java.io.Serializable;

/**
 * 房间（旧房间详情页的入参，随 Intent 传递，所以是 Serializable）
 */
public class House implements Serializable {

    /**
     * 房间 id
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
