/*
 * Review keys offered when rating a service, each an id plus its text; ServiceListBean reuses the
 * same entry type for the keys already chosen.
 */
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

        public String getContent() {
            return content;
        }
    }
}
