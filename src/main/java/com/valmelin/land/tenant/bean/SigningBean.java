/*
 * Holds the room and term options for the signing page: the room name, the start date and the
 * choice of lease durations. It has no setters, so its values only come from whatever fills the
 * fields from outside.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 在线签约页的房间与租期信息
 */
public class SigningBean {

    /**
     * 房间 id
     */
    private String houseId;
    /**
     * 房间名称
     */
    private String houseName;
    /**
     * 起租日期
     */
    private String beginDate;
    /**
     * 可选租期
     */
    private List<DurationBean> durationList;

    public String getHouseName() {
        return houseName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * Returns the list itself, or null if it was never filled; each DurationBean pairs an id with
     * the name to show.
     */
    public List<DurationBean> getDurationList() {
        return durationList;
    }

    /**
     * 租期
     */
    public static class DurationBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
