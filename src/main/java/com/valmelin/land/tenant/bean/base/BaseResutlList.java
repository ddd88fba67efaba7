/*
 * Wraps list responses whose array sits under one of three names. A caller reads the getter that
 * matches the endpoint it called; the other two fields stay null unless they are filled.
 */
package com.valmelin.land.tenant.bean.base;

import java.util.List;

/**
 * 列表结果包装：不同接口把列表放在不同的名字下（list、collectionList、renterInfoArr）
 */
public class BaseResutlList<T> {

    private List<T> list;
    /**
     * 收藏列表
     */
    private List<T> collectionList;
    /**
     * 预约看房列表
     */
    private List<T> renterInfoArr;

    public List<T> getList() {
        return list;
    }

    public List<T> getCollectionList() {
        return collectionList;
    }

    public List<T> getRenterInfoArr() {
        return renterInfoArr;
    }
}
