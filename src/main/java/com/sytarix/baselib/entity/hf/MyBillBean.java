/*
 * Bill data grouped by period: the top level holds the periods and a late fee, and each period
 * holds its line items. Periods and items each carry a select flag, and items also an expand flag,
 * which change only through setters. setChildSelect pushes one period's flag down to all of its
 * items. Amounts come as text, with moneyNumber the form meant for sums and moneyType telling
 * whether an item adds to or takes away from the total.
 */
package com.sytarix.baselib.entity.hf;

import java.util.List;

/**
 * 我的账单：按账期分组的账单列表，以及滞纳金
 */
public class MyBillBean {

    private List<ListBeanX> list;
    private LateFeeBean lateFee;

    public List<ListBeanX> getList() {
        return list;
    }

    public LateFeeBean getLateFee() {
        return lateFee;
    }

    /**
     * 一期账单
     */
    public static class ListBeanX {
        private String id;
        /**
         * 账期月份
         */
        private String key1;
        /**
         * 账期时间
         */
        private String key2;
        /**
         * 合计金额文字，如 "120.5元"
         */
        private String totalMoney;
        /**
         * 本地勾选状态
         */
        private boolean select;
        /**
         * setChildSelect walks this list, so a null list makes that call throw
         * NullPointerException.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getKey1() {
            return key1;
        }

        public String getKey2() {
            return key2;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Sets only this period's flag; its items keep theirs unless setChildSelect is also
         * called.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * 把本期所有明细设为同一勾选状态
         */
        public void setChildSelect(boolean select) {
            // Each item gets the same value, e.g. setChildSelect(false) on a period of three items
            // clears all three, while the period's own flag stays as it was.
            for (ListBean bean : list) {
                bean.setSelect(select);
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 收支类型：SHOU_RU 计入应付，ZHI_CHU（如可抵扣款）从应付中扣除
         */
        public enum MoneyType {
            /**
             * The values 1 and 2 are what getMoneyType returns, so compare with getValue, not
             * ordinal: SHOU_RU has ordinal 0 but value 1.
             */
            SHOU_RU(1),
            ZHI_CHU(2);

            private final int value;

            MoneyType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * 账单明细
         */
        public static class ListBean {
            private String tbsId;
            /**
             * 费用类型名称
             */
            private String feeType;
            /**
             * 显示用金额文字
             */
            private String money;
            /**
             * 金额数字，用于合计
             */
            private String moneyNumber;
            /**
             * 收支类型，见 MoneyType
             */
            private int moneyType;
            /**
             * 是否可抵扣："1" 可抵扣
             */
            private String deduction;
            /**
             * 应缴日期
             */
            private String preDate;
            /**
             * 账期
             */
            private String cycle;
            private String desc;
            /**
             * 本地勾选、展开状态
             */
            private boolean select;
            private boolean expand;

            public String getTbsId() {
                return tbsId;
            }

            public String getFeeType() {
                return feeType;
            }

            public String getMoney() {
                return money;
            }

            /**
             * Returned as text; a sum needs a parse first, e.g. "120.5" becomes 120.5.
             */
            public String getMoneyNumber() {
                return moneyNumber;
            }

            /**
             * Returns the raw int; only 1 and 2 match a MoneyType value, and any other number
             * matches neither.
             */
            public int getMoneyType() {
                return moneyType;
            }

            /**
             * The field is a string, so test it with "1".equals rather than a numeric compare.
             */
            public String getDeduction() {
                return deduction;
            }

            public String getPreDate() {
                return preDate;
            }

            public String getCycle() {
                return cycle;
            }

            public String getDesc() {
                return desc;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Both local flags start false and change only through their setters.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }
        }
    }
}
