/*
 * Builds one column entry for the time picker: a date label and the time slots offered that day.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 时间选择器的一天：lab 为日期文字，infos 为当天可选时段（上午/下午）
 */
public class TimeBean {

    private String lab;
    private List<String> infos;

    /**
     * Keeps the caller's list reference, so later changes to infos are visible through getInfos.
     */
    public TimeBean(String lab, List<String> infos) {
        this.lab = lab;
        this.infos = infos;
    }

    public String getLab() {
        return lab;
    }

    public List<String> getInfos() {
        return infos;
    }
}
