package com.valmelin.land.tenant.bean.base;

/**
 * 单对象结果包装：data 为 {"list": {...}}，list 里放的是一个对象而不是数组
 */
public class BaseResult<T> {

    private T list;

    public T getList() {
        return list;
    }
}
