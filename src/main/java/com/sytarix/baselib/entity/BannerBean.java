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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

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

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
