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

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public List<DurationBean> getDurationList() {
        return durationList;
    }

    public void setDurationList(List<DurationBean> durationList) {
        this.durationList = durationList;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
