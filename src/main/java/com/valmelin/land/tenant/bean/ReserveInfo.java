/*
 * Wraps a single scheduleDeposit string with a getter and setter; the value stays text.
 */
package com.valmelin.land.tenant.bean;

public class ReserveInfo {

    private String scheduleDeposit;

    public String getScheduleDeposit() {
        return scheduleDeposit;
    }

    public void setScheduleDeposit(String scheduleDeposit) {
        this.scheduleDeposit = scheduleDeposit;
    }
}
