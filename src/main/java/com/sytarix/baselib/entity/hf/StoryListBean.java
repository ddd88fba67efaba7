/*
 * One page of tenant stories: totalRecord counts the stories across all pages, while list holds
 * only this page. Only the story entries are Serializable; the page holder is not.
 */
package com.sytarix.baselib.entity.hf;

import java.io.Serializable;
import java.util.List;

/**
 * 租客故事（活动页列表，分页）
 */
public class StoryListBean {

    /**
     * 总条数
     */
    private int totalRecord;
    private List<ListBean> list;

    /**
     * Compared with the count loaded so far it tells whether pages remain, e.g. 25 in total with
     * 20 loaded leaves 5.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一篇故事。点击后整个对象放进 Bundle 传给网页页，所以是 Serializable。
     */
    public static class ListBean implements Serializable {

        /**
         * 标题
         */
        private String titleName;
        /**
         * 副标题
         */
        private String subtitle;
        /**
         * 封面图地址
         */
        private String img;
        /**
         * 文章网页地址，为空时不能点开
         */
        private String link;

        public String getTitleName() {
            return titleName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImg() {
            return img;
        }

        /**
         * Check for null or empty before use, since a story without a link cannot be opened.
         */
        public String getLink() {
            return link;
        }
    }
}
