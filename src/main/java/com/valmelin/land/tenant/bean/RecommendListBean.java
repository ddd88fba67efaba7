package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 我推荐的好友列表（老带新记录）
 */
public class RecommendListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条推荐记录
     */
    public static class ListBean {

        /**
         * 被推荐人姓名
         */
        private String name;
        /**
         * 被推荐人手机号
         */
        private String phone;
        /**
         * 推荐状态文字
         */
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
