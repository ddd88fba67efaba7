/*
 * Carries one house name with its list of locks, each lock holding two strings. The fields mirror
 * the keys in the sample comments.
 */
package com.sytarix.baselib.entity.mine;

import java.util.List;

public class MyLocksBean {
    /**
     * houseName :
     * lockList : [{"electric":"","roomName":""}]
     */

    private String houseName;
    /**
     * Null until setLockList runs. The getter returns the stored list itself, not a copy.
     */
    private List<LockListBean> lockList;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<LockListBean> getLockList() {
        return lockList;
    }

    public void setLockList(List<LockListBean> lockList) {
        this.lockList = lockList;
    }

    /**
     * Unlike MemberInfoBean, neither class here implements Serializable, so these objects cannot
     * go through Java serialization as they are.
     */
    public static class LockListBean {
        /**
         * electric :
         * roomName :
         */

        private String electric;
        private String roomName;

        public String getElectric() {
            return electric;
        }

        public void setElectric(String electric) {
            this.electric = electric;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
