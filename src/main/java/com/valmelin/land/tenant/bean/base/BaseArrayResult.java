/*
 * Generic wrapper for a response whose data is a list field holding an array of T.
 */
package com.valmelin.land.tenant.bean.base;

import java.util.ArrayList;

/**
 * 数组结果包装：data 为 {"list": [...]}
 */
public class BaseArrayResult<T> {

    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }
}
