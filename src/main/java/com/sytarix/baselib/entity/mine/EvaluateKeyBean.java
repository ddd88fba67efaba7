package com.sytarix.baselib.entity.mine;

import java.util.List;

/**
 * 服务评价可选的评价按键
 */
public class EvaluateKeyBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个评价按键
     */
    public static class ListBean {

        private String id;
        /**
         * 按键文字
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
