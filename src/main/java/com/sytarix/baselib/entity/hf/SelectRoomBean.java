/*
 * Lists the rented rooms, each entry carrying room, contract, store and tenant-role details as
 * strings plus a checked flag. Only the entry type is Serializable, not this outer holder, so
 * single entries can be written out while SelectRoomBean itself cannot. Flags such as
 * contractStatus and isLead are strings tested against "1", not booleans.
 */
package com.sytarix.baselib.entity.hf;

import java.io.Serializable;
import java.util.List;

/**
 * 我的房间（已租的房间列表）
 */
public class SelectRoomBean {

    /**
     * Returns this field itself, so changes to entries, like setChecked, show to every holder of
     * the list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一间房。会整个存进本地缓存（当前房间、房间列表），所以是 Serializable。
     */
    public static class ListBean implements Serializable {
        /**
         * 房间 id
         */
        private String id;
        /**
         * 合同 id
         */
        private String contractId;
        /**
         * 合同编号
         */
        private String contractNo;
        /**
         * 合同状态，"1" 为未签约
         */
        private String contractStatus;
        /**
         * 门店 id
         */
        private String houseItemId;
        /**
         * 门店名称
         */
        private String name;
        /**
         * 房型名称
         */
        private String roomTypeName;
        /**
         * 楼栋房号
         */
        private String houseInfo;
        /**
         * 面积
         */
        private String area;
        /**
         * 地址
         */
        private String address;
        /**
         * 门店（管家）电话
         */
        private String mendianPhone;
        /**
         * 是否主承租人，"1" 为是
         */
        private String isLead;
        /**
         * 主承租人可享优惠金额
         */
        private String lessMoney;
        /**
         * 本地选中状态
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getContractId() {
            return contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        /**
         * A string; use "1".equals(status) so that a null status simply fails the test instead of
         * throwing.
         */
        public String getContractStatus() {
            return contractStatus;
        }

        public String getHouseItemId() {
            return houseItemId;
        }

        public String getName() {
            return name;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getMendianPhone() {
            return mendianPhone;
        }

        public String getIsLead() {
            return isLead;
        }

        /**
         * Text, not a number, so it needs a parse before any arithmetic.
         */
        public String getLessMoney() {
            return lessMoney;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * The only setter, so checked is the only value changed after the entry is filled; it is
         * not transient, so it is serialized with the rest.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
