/*
 * Holds one page of a paged result: four int paging counters plus the list of items on that page,
 * each item a flat set of strings and int flags. The class only stores what its setters receive.
 * It computes nothing and checks no relation between the counters, so callers get pageNo and
 * totalPage exactly as they were set. Neither class is Serializable.
 */
package com.sytarix.baselib.entity.mine;

import java.util.List;

public class ServiceForMineBean {
    /**
     * pageNo : 1
     * totalPage : 7
     * pageSize : 8
     * totalRecord : 52
     * list : [{"ct":"","ctId":"","deleteWhy":"","et":"","etId":"","gCId":"","id":"","isDelete":0,"isUse":0,"isXyys":0,"pic":"","talbeName":"","version":"","workFormJson":"","workName":""}]
     */

    private int pageNo;
    /**
     * Not derived here. In the sample, 52 records at 8 per page round up to 7 pages, which matches
     * the stated totalPage.
     */
    private int totalPage;
    private int pageSize;
    private int totalRecord;
    /**
     * Null until setList runs. Its size need not equal pageSize: with the sample counters, page 7
     * would hold 52 − 6 × 8 = 4 items.
     */
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The accessors appear in a different order from the fields, but each one reads or writes only
     * the field of the same name.
     */
    public static class ListBean {
        /**
         * ct :
         * ctId :
         * deleteWhy :
         * et :
         * etId :
         * gCId :
         * id :
         * isDelete : 0
         * isUse : 0
         * isXyys : 0
         * pic :
         * talbeName :
         * version :
         * workFormJson :
         * workName :
         */

        private String ct;
        private String ctId;
        private String deleteWhy;
        private String et;
        private String etId;
        private String gCId;
        private String id;
        /**
         * isDelete, isUse and isXyys are ints rather than booleans, so any value, not just 0 or 1,
         * is stored as received. Java's default of 0 holds until a setter runs.
         */
        private int isDelete;
        private int isUse;
        private int isXyys;
        private String pic;
        private String talbeName;
        private String version;
        /**
         * Kept as a raw String and never parsed in this class.
         */
        private String workFormJson;
        private String workName;

        public String getWorkFormJson() {
            return workFormJson;
        }

        public void setWorkFormJson(String workFormJson) {
            this.workFormJson = workFormJson;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getCtId() {
            return ctId;
        }

        public void setCtId(String ctId) {
            this.ctId = ctId;
        }

        public String getDeleteWhy() {
            return deleteWhy;
        }

        public void setDeleteWhy(String deleteWhy) {
            this.deleteWhy = deleteWhy;
        }

        public String getEtId() {
            return etId;
        }

        public void setEtId(String etId) {
            this.etId = etId;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getTalbeName() {
            return talbeName;
        }

        public void setTalbeName(String talbeName) {
            this.talbeName = talbeName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getWorkName() {
            return workName;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsXyys() {
            return isXyys;
        }

        public void setIsXyys(int isXyys) {
            this.isXyys = isXyys;
        }

        public String getEt() {
            return et;
        }

        public void setEt(String et) {
            this.et = et;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getGCId() {
            return gCId;
        }

        public void setGCId(String gCId) {
            this.gCId = gCId;
        }

        /**
         * The id is a String, as in the sample, so ids must be compared with equals, not ==.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
