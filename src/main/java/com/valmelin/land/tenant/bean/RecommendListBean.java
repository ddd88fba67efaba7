/*
 * Wraps a list of referral records, each holding a name, a phone and a status, all as
 * display-ready Strings.
 */
package com.valmelin.land.tenant.bean;

import java.util.List;

/**
 * 我推荐的好友列表（老带新记录）
 */
public class RecommendListBean {

    private List<ListBean> list;

    /**
     * Null until filled, so check before iterating.
     */
    public List<ListBean> getList() {
        return list;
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

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }
    }
}
