/*
 * Service records, each with a status code, expected finish time, description, worker, keeper
 * phone, rating, review text, pictures and the chosen review keys. The chosen keys use
 * EvaluateKeyBean's entry type. All values are read through getters only.
 */
package com.sytarix.baselib.entity.hf;

import com.sytarix.baselib.entity.mine.EvaluateKeyBean;

import java.util.List;

/**
 * 保洁/维修服务记录列表
 */
public class ServiceListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条服务记录
     */
    public static class ListBean {

        private String id;
        /**
         * 状态：1 待处理，2 派单中，3 已完成，5 已完成（已评价）
         */
        private int status;
        /**
         * 期望完成时间（毫秒）
         */
        private long expectCompletionTime;
        /**
         * 服务说明
         */
        private String repairServiceContent;
        /**
         * 服务人员
         */
        private String workerName;
        /**
         * 管家电话
         */
        private String housekeeperPhone;
        /**
         * 评分，未评价时为空
         */
        private String grade;
        /**
         * 评价内容
         */
        private String gradeContent;
        /**
         * 图片地址
         */
        private List<String> picList;
        /**
         * 已选的评价按键
         */
        private List<EvaluateKeyBean.ListBean> buttonList;

        public String getId() {
            return id;
        }

        /**
         * Both 3 and 5 mean finished, so a completion test must accept either, e.g. status 5 also
         * counts as done.
         */
        public int getStatus() {
            return status;
        }

        /**
         * 0 when never set.
         */
        public long getExpectCompletionTime() {
            return expectCompletionTime;
        }

        public String getRepairServiceContent() {
            return repairServiceContent;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getHousekeeperPhone() {
            return housekeeperPhone;
        }

        /**
         * A null or empty grade both mean not yet rated, so TextUtils.isEmpty covers both cases.
         */
        public String getGrade() {
            return grade;
        }

        public String getGradeContent() {
            return gradeContent;
        }

        public List<String> getPicList() {
            return picList;
        }

        /**
         * Same entry type as the offered keys, so chosen and offered keys can be matched by id.
         */
        public List<EvaluateKeyBean.ListBean> getButtonList() {
            return buttonList;
        }
    }
}
