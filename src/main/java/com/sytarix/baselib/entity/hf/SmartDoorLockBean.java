/*
 * Holds a lock's id, battery readings and status codes, all as strings set and read through plain
 * accessors.
 */
package com.sytarix.baselib.entity.hf;

/**
 * 智能门锁
 */
public class SmartDoorLockBean {

    /**
     * tableLock : 10**11
     * electric : 80
     * hasElectric : 80%
     * lockTpye : 1
     */


    private String lockId;
    /**
     * electric holds a bare number and hasElectric the same reading with a percent sign (80 and
     * 80% in the sample), so use electric for arithmetic.
     */
    private String electric;
    private String hasElectric;
    /**
     * Both codes are text, so compare them with string equality. Nothing here keeps them within
     * the documented values.
     */
    private String tableLock;//tableLock    状态 1尚未创建  2:未开始 3开启中 4 暂停中 5已过期
    private String lockTpye;//lockTpye    1新智能锁   2天威智能锁



    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public String getHasElectric() {
        return hasElectric;
    }

    public void setHasElectric(String hasElectric) {
        this.hasElectric = hasElectric;
    }

    public String getTableLock() {
        return tableLock;
    }

    public void setTableLock(String tableLock) {
        this.tableLock = tableLock;
    }

    public String getLockTpye() {
        return lockTpye;
    }

    public void setLockTpye(String lockTpye) {
        this.lockTpye = lockTpye;
    }
}
