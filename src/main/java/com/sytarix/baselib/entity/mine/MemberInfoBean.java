/*
 * Holds a list of member levels, each a plain set of fields read and written through getters and
 * setters with no checks or derived values. Both classes implement Serializable, so the whole tree
 * can be serialized, provided the List set here is itself serializable.
 */
package com.sytarix.baselib.entity.mine;

import java.io.Serializable;
import java.util.List;

public class MemberInfoBean implements Serializable{
    /**
     * Null until setMemberLevelList runs. The getter returns this same list object, so a caller's
     * changes to it show up here.
     */
    private List<MemberLevelListBean> memberLevelList;

    public List<MemberLevelListBean> getMemberLevelList() {
        return memberLevelList;
    }

    public void setMemberLevelList(List<MemberLevelListBean> memberLevelList) {
        this.memberLevelList = memberLevelList;
    }

    /**
     * Must stay Serializable, or serializing the outer bean fails on the first list element.
     */
    public static class MemberLevelListBean implements Serializable{
        private String activatePic;
        private String activityName;
        private int days;
        private String levelName;
        private String id;
        private String pic;
        /**
         * Stored as given. Nothing here sorts the list by it, so list order is whatever the setter
         * received.
         */
        private int levelOrder;

        public String getActivatePic() {
            return activatePic;
        }

        public void setActivatePic(String activatePic) {
            this.activatePic = activatePic;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getLevelOrder() {
            return levelOrder;
        }

        public void setLevelOrder(int levelOrder) {
            this.levelOrder = levelOrder;
        }
    }
}
