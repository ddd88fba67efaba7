/*
 * Holds the list of banner or promotion entries, each giving a title, a page address to open and
 * an image address.
 */
package com.sytarix.baselib.entity;

import java.util.List;

/**
 * 轮播图/优惠活动列表
 */
public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * There are no setters, so the values only come from whatever fills the object.
     */
    public static class ListBean {
        /**
         * 标题，打开网页时作为页面标题
         */
        private String name;
        /**
         * 点击打开的网页地址
         */
        private String link;
        /**
         * 图片地址
         */
        private String pic;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }
    }
}
